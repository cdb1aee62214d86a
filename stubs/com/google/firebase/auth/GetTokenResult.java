// Stand-in for Firebase Authentication's com.google.firebase.auth.GetTokenResult (an ID token of the FirebaseAuth stand-in).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
