/*
 * Base for the chat requests. Each subclass names a server method in its constructor and calls
 * readFromServer with its own parameters from doInBackground. readFromServer POSTs the form query
 * built by getQuery to SERVER_URL and returns the raw reply text, which the subclasses parse as
 * JSON. The Firebase user and shared preferences are captured at construction and read when the
 * query is built.
 */
package raltalix.app.pakchat.tools.chatix;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import raltalix.app.pakchat.tools.LocalAsyncTask;
import raltalix.app.pakchat.tools.URLer;
import raltalix.app.pakchat.tools.UserHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Chatter<X, Y, Z> extends LocalAsyncTask<X, Y, Z> {

    // Each can be pointed elsewhere with a system property, such as the chat server stand-in here.
    private static final String SERVER_URL = System.getProperty("pakchat.serverUrl", "https://chatserver.example/server.php");
    public static final String AVATAR_URL = System.getProperty("pakchat.avatarUrl", "https://api.dicebear.com/6.x/fun-emoji/png?seed=");
    /**
     * Captured once in the constructor, so the query uses whoever was signed in when the task was
     * created. If nobody was, getQuery throws and readFromServer returns null.
     */
    private final FirebaseUser currentUser;
    private final String method;
    private final SharedPreferences sharedPrefs;

    protected Chatter(Context context, String method) {
        sharedPrefs = UserHelper.getSharedPrefs(context);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        this.method = method;
    }

    @SafeVarargs
    protected final String getQuery(Pair<String, String>... items) {
        List<Pair<String, String>> pairList = new ArrayList<>();
        // A null or empty varargs array just means only the four fixed pairs are sent.
        if (items != null && items.length > 0)
            Collections.addAll(pairList, items);
        pairList.add(getPair("method", method));
        pairList.add(getPair("uid", currentUser.getUid()));
        pairList.add(getPair("name", UserHelper.getUserName(sharedPrefs)));
        pairList.add(getPair("phone", currentUser.getPhoneNumber()));
        StringBuilder queryBuilder = new StringBuilder();
        for (final Pair<String, String> pair : pairList) {
            if (queryBuilder.length() > 0)
                queryBuilder.append("&");
            queryBuilder.append(URLer.encode(pair.first));
            queryBuilder.append("=");
            queryBuilder.append(URLer.encode(pair.second));
        }
        return queryBuilder.toString();
    }

    @SafeVarargs
    protected final String readFromServer(Pair<String, String>... items) {
        // Declared outside the try so the finally block can disconnect it.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(SERVER_URL);
            connection = (HttpURLConnection) url.openConnection();
            // Read timeout 10 s and connect timeout 15 s, in milliseconds; hitting either throws,
            // and the method returns null.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Send the POST out
            try (OutputStream os = connection.getOutputStream()) {
                try (BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                    // The query is built only here, after the connection is set up, so a failure
                    // in getQuery also ends in null.
                    String query = getQuery(items);
                    writer.write(query);
                    writer.flush();
                }
            }
            connection.connect();
            StringBuilder stringBuilder = new StringBuilder();
            try (InputStream inputStream = connection.getInputStream()) {
                int c;
                // The reply is UTF-8, read one char at a time.
                final InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                while ((c = reader.read()) != -1) {
                    stringBuilder.append((char) c);
                }
            }
            stringBuilder.trimToSize();
            return stringBuilder.toString();
        } catch (Throwable ignore) {
        } finally {
            // Also on an error reply or a failed write or read, so the socket is released.
            try {
                if (connection != null) connection.disconnect();
            } catch (Exception ignore) {}
        }
        // Reached only when something in the try threw, including an error status that makes
        // getInputStream throw.
        return null;
    }

    /**
     * Shorthand for building the key/value pairs passed to readFromServer and getQuery.
     */
    public static Pair<String, String> getPair(String first, String second) {
        return new Pair<>(first, second);
    }
}
