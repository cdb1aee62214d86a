// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (e-mail/password accounts kept in memory).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accounts live in this process only; every call answers with an already completed Task, whose
 * listeners still run on the main thread as the real library's do.
 */
public class FirebaseAuth {

    /** Told when the signed-in user or its ID token changes, and once when it is added. */
    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private static final String UID_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static FirebaseAuth instance;

    private final Map<String, Account> accounts = new HashMap<>();
    private final CopyOnWriteArrayList<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** For tests: forgets every account, the signed-in user and the listeners. */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            String key = key(email);
            if (accounts.containsKey(key)) {
                return Tasks.forException(new FirebaseException(
                        "The email address is already in use by another account."));
            }
            user = new FirebaseUser(this, newUid(), email);
            accounts.put(key, new Account(user, password));
            currentUser = user;
        }
        notifyIdTokenListeners();
        return Tasks.forResult(new Result(user));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            Account account = accounts.get(key(email));
            if (account == null) {
                return Tasks.forException(new FirebaseException(
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            if (!account.password.equals(password)) {
                return Tasks.forException(new FirebaseException(
                        "The password is invalid or the user does not have a password."));
            }
            user = account.user;
            currentUser = user;
        }
        notifyIdTokenListeners();
        return Tasks.forResult(new Result(user));
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseException(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        Log.i("FirebaseAuth", "Password reset e-mail sent to " + email);
        return Tasks.forResult(null);
    }

    public void signOut() {
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            currentUser = null;
        }
        notifyIdTokenListeners();
    }

    public void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
        post(listener);
    }

    public void removeIdTokenListener(IdTokenListener listener) {
        idTokenListeners.remove(listener);
    }

    synchronized boolean exists(FirebaseUser user) {
        Account account = accounts.get(key(user.getEmail()));
        return account != null && account.user == user;
    }

    /** FirebaseUser.delete(): the account goes, and so does the session when it is the current one. */
    void delete(FirebaseUser user) {
        boolean wasCurrent;
        synchronized (this) {
            if (exists(user)) {
                accounts.remove(key(user.getEmail()));
            }
            wasCurrent = currentUser == user;
            if (wasCurrent) {
                currentUser = null;
            }
        }
        if (wasCurrent) {
            notifyIdTokenListeners();
        }
    }

    private void notifyIdTokenListeners() {
        for (IdTokenListener listener : idTokenListeners) {
            post(listener);
        }
    }

    private void post(IdTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onIdTokenChanged(this));
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password == null ? "" : password;
        }
    }

    private static final class Result implements AuthResult {
        private final FirebaseUser user;

        Result(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
