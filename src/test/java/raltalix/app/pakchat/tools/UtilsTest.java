/*
 * Plain JUnit checks of three Utils helpers: phone validity, emptiness and MD5 text.
 */
package raltalix.app.pakchat.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {
    @Test
    public void phoneIsTenDigits() {
        // Exactly ten digits pass, while nine digits, eleven digits, a letter or null fail.
        assertTrue(Utils.isValidPhone("3001234567"));
        assertFalse(Utils.isValidPhone("300123456"));
        assertFalse(Utils.isValidPhone("30012345678"));
        assertFalse(Utils.isValidPhone("300123456a"));
        assertFalse(Utils.isValidPhone(null));
    }

    @Test
    public void emptyIsNullOrNoCharacters() {
        assertTrue(Utils.isEmpty(null));
        assertTrue(Utils.isEmpty(""));
        assertFalse(Utils.isEmpty("a"));
    }

    @Test
    public void md5IsLowerCaseHex() {
        // These are the standard MD5 digests of "" and "a", written as 32 lower-case hex
        // characters.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.md5(""));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Utils.md5("a"));
    }
}
