/* Stand-in for Firebase Authentication's error for a malformed number or a wrong code (see FirebaseAuth). */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * This extends FirebaseException directly, unlike Firebase, where it extends
 * FirebaseAuthException.
 */
public final class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
