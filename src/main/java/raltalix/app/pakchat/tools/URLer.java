package raltalix.app.pakchat.tools;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class URLer {
    private URLer() {
    }

    /**
     * Form encoding in UTF-8; null, such as a new user's missing name, is sent as an empty value.
     */
    public static String encode(String text) {
        return text == null ? "" : URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
