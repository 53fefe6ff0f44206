/* Stand-in for Firebase Authentication's phone credential (see FirebaseAuth): an id and a code. */
package com.google.firebase.auth;

/**
 * Lacks Firebase's getSmsCode().
 */
public final class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
