/*
 * Robolectric tests of the chat request classes: how ChatPutter and ChatNewer build their form
 * bodies, and how ChatRetreiver and ChatNewer read replies. Each test first signs in with a fixed
 * number. The reply tests set Helpers.cannedReply and call doInBackground directly on the test
 * thread, and the canned reply is cleared after each test.
 */
package raltalix.app.pakchat.tools.chatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raltalix.app.pakchat.Helpers;
import raltalix.app.pakchat.models.ChatModel;
import raltalix.app.pakchat.tools.UserHelper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatixTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Helpers.signIn("+923005550030", null);
    }

    @After
    public void stopCanned() {
        Helpers.cannedReply = null;
    }

    @Test
    public void formBodyOrderEncodingAndMissingName() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        ChatPutter putter = new ChatPutter(app, "urdu", "a b&c");
        // The given pairs come first, in order, then method, uid, name and phone. Values are
        // form-encoded, so a space becomes +, & becomes %26 and + becomes %2B. A name not yet set
        // is sent empty.
        assertEquals("room=urdu&msg=a+b%26c&method=put&uid=" + uid + "&name=&phone=%2B923005550030",
                putter.getQuery(Chatter.getPair("room", "urdu"), Chatter.getPair("msg", "a b&c")));
        UserHelper.setUserName(app, "Ali Raza");
        assertTrue(new ChatNewer(app).getQuery().endsWith("&name=Ali+Raza&phone=%2B923005550030"));
    }

    private List<ChatModel> retrieve(String reply) {
        Helpers.cannedReply = reply;
        return new ChatRetreiver(app, "urdu").doInBackground(null);
    }

    private String newer(String reply) {
        Helpers.cannedReply = reply;
        return new ChatNewer(app).doInBackground(null);
    }

    @Test
    public void repliesAreRead() {
        // Lower-case ok is accepted, and a missing time reads as 0. An empty data array gives an
        // empty list, while an ERROR response, a missing data field or an empty reply each give
        // null.
        List<ChatModel> one = retrieve("{\"response\":\"ok\",\"data\":[{\"icon\":\"i\",\"type\":\"you\",\"name\":\"n\",\"text\":\"t\"}]}");
        assertEquals(1, one.size());
        assertEquals(0L, one.get(0).getTimestamp());
        assertEquals("you", one.get(0).getType());
        assertEquals("t", one.get(0).getText());
        assertEquals(0, retrieve("{\"response\":\"OK\",\"data\":[]}").size());
        assertNull(retrieve("{\"response\":\"ERROR\",\"data\":[]}"));
        assertNull(retrieve("{\"response\":\"OK\"}"));
        assertNull(retrieve(""));

        // ChatNewer returns the data string of an OK reply, and null in each other case shown
        // here.
        assertEquals("User7", newer("{\"response\":\"OK\",\"data\":\"User7\"}"));
        assertNull(newer("{\"response\":\"ERROR\",\"data\":\"missing uid\"}"));
        assertNull(newer("{\"response\":\"OK\"}"));
        assertNull(newer(""));
    }
}
