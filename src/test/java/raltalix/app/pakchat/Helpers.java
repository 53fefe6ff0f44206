package raltalix.app.pakchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import chatserver.ChatServer;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import raltalix.app.pakchat.tools.UserHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the chat server stand-in, which the app reaches through a pass-through
 * that a test can make answer with a reply of its own; waiting for background work; signing in.
 */
public final class Helpers {
    public static final ChatServer SERVER;
    /** A reply that the pass-through gives instead of the stand-in's, while set. */
    public static volatile String cannedReply;
    /** Every form that the app sent, in order. */
    public static final List<String> FORMS = new CopyOnWriteArrayList<>();

    static {
        try {
            // Port 0 lets the system pick a free port; serverUrl reports the one chosen.
            SERVER = ChatServer.start(0);
            // The pass-through listens on loopback only, on its own port; the app reaches it
            // through the system property set below.
            HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            proxy.createContext("/server.php", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Recorded before the reply is chosen, so a form is counted even while a canned
                // reply is set.
                FORMS.add(body);
                // Read once into a local variable, since a test may clear the volatile field while
                // this request is being handled.
                String canned = cannedReply;
                byte[] reply = (canned != null ? canned : post(SERVER.serverUrl(), body)).getBytes(StandardCharsets.UTF_8);
                // For com.sun.net.httpserver, a length of -1 means no body, while 0 would mean a
                // chunked body.
                exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            proxy.start();
            System.setProperty("pakchat.serverUrl", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/server.php");
            System.setProperty("pakchat.avatarUrl", SERVER.avatarUrl());
        } catch (Exception e) {
            // A failure here surfaces as an initializer error in every test class that touches
            // Helpers.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Helpers() {
    }

    /** Posts a form to the stand-in as another user would, and gives its reply. */
    public static String post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Whether the app has asked the stand-in for that room's messages. */
    public static boolean asked(String room) {
        // Relies on the app putting room and method first in its form, as in
        // room=kutchi&method=get.
        return FORMS.stream().anyMatch(form -> form.startsWith("room=" + room + "&method=get"));
    }

    /**
     * Runs the main looper, and its clock, in steps of 100 ms until the condition holds (at most
     * 30 s of that clock), letting background tasks finish; the app's System.currentTimeMillis is
     * that clock.
     */
    public static void waitFor(BooleanSupplier condition) {
        // 300 steps of 100 ms give the 30 s limit. The 20 ms of real sleep lets executor threads
        // run between steps.
        for (int step = 0; step < 300; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** The code that the sign-in stand-in last "sent" by SMS (to the log). */
    public static String lastCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        // Keeps the last space-separated word of the newest FirebaseAuth log line; throws if
        // nothing has been logged.
        return logs.get(logs.size() - 1).msg.replaceAll(".* ", "");
    }

    /** Signs in with the sign-in stand-in, as Main does, and saves a name when one is given. */
    public static void signIn(String phone, String name) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> id = new AtomicReference<>();
        PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setActivity(activity).setPhoneNumber(phone)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                            @Override
                            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                                id.set(verificationId);
                            }

                            @Override
                            public void onVerificationCompleted(PhoneAuthCredential credential) {
                            }

                            @Override
                            public void onVerificationFailed(FirebaseException e) {
                            }
                        }).build());
        // The verification id arrives only through onCodeSent, so the code cannot be used before
        // then.
        waitFor(() -> id.get() != null);
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id.get(), lastCode()));
        // With a null name nothing is saved, so Main later treats the user as having no name.
        if (name != null) UserHelper.setUserName(activity, name);
    }
}
