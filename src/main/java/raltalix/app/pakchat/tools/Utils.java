package raltalix.app.pakchat.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Utils {
    private Utils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * A phone number here is the ten digits that follow "+92".
     */
    public static boolean isValidPhone(CharSequence phone) {
        // Exactly ten ASCII digits with nothing around them. 3001234567 passes; 03001234567
        // (eleven digits) and 300-1234567 do not.
        return phone != null && phone.toString().matches("[0-9]{10}");
    }

    /**
     * Lower-case hex, 32 digits; the avatar seed of a uid.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads them back. Signum 1 keeps the
            // value non-negative.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
