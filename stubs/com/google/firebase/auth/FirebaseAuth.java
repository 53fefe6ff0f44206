/*
 * Stand-in for Firebase Authentication's phone sign-in, a sign-in service that no registry here
 * serves: only the members the app calls. Codes are made here and "sent" to the log (this
 * machine's SMS); the signed-in user is kept in the app's preferences, as the real SDK keeps it on
 * the device.
 */
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String PHONE = "phone";

    /** Verification id to {phone number, code last sent}. */
    final Map<String, String[]> sentCodes = new ConcurrentHashMap<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        String phone = store().getString(PHONE, null);
        return phone == null ? null : new FirebaseUser(phone);
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String[] sent = credential.verificationId == null ? null : sentCodes.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            source.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code is invalid."));
        } else {
            sentCodes.remove(credential.verificationId);
            store().edit().putString(PHONE, sent[0]).commit();
            FirebaseUser user = new FirebaseUser(sent[0]);
            // This completes the task before returning, unlike Firebase, whose sign-in task
            // completes later.
            source.setResult(() -> user);
        }
        return source.getTask();
    }

    private static SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
    }
}
