package raltalix.app.pakchat.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class URLer {
    private URLer() {
    }

    /**
     * Form encoding in UTF-8; null, such as a new user's missing name, is sent as an empty value.
     */
    public static String encode(String text) {
        try {
            // The charset-name form: the Charset one exists on Android only from API 33.
            return text == null ? "" : URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
