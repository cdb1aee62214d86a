// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseUser (an account held by the FirebaseAuth stand-in).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseUser {

    /**
     * The ID token is this prefix followed by the uid; the backend stand-in (backend.BackendServer)
     * reads the uid back from "Authorization: Bearer uid:&lt;uid&gt;".
     */
    private static final String ID_TOKEN_PREFIX = "uid:";

    private final FirebaseAuth auth;
    private final String uid;
    private final String email;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** The token never expires here, so a forced refresh gives the same token. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!auth.exists(this)) {
            return Tasks.forException(new FirebaseException(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return Tasks.forResult(new GetTokenResult(ID_TOKEN_PREFIX + uid));
    }

    public Task<Void> delete() {
        auth.delete(this);
        return Tasks.forResult(null);
    }
}
