/*
 * Stand-in for Firebase Authentication's phone provider (see FirebaseAuth): a well-formed number
 * gets a new verification id and a random 6-digit code, written to the log; a malformed one fails.
 */
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * Stores a random id and six-digit code in FirebaseAuth's sentCodes for a well-formed number, and
 * posts each callback to the activity's UI thread.
 */
public final class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber;
        if (phone == null || !phone.matches("\\+[1-9][0-9]{7,14}")) {
            options.activity.runOnUiThread(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "Invalid phone number: " + phone)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        FirebaseAuth.getInstance().sentCodes.put(verificationId, new String[]{phone, code});
        // Unlike Firebase, this stub sends no SMS; the code only reaches the log.
        Log.i("FirebaseAuth", "SMS to " + phone + ": your code is " + code);
        options.activity.runOnUiThread(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
