/*
 * Stand-in for Firebase Authentication's user (see FirebaseAuth): a phone number's user, whose uid
 * is derived from the number so that it stays the same at every sign-in.
 */
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        // Unlike Firebase, which assigns uids itself, this hashes the number.
        return UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
