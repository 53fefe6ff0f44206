/*
 * Drives the Chat activity against the test chat server in Helpers. Other users' messages are
 * posted straight to the server, the room is opened by its index extra, and adapter rows are bound
 * by hand to see what they show. Each test signs in and clears the recorded forms first, and every
 * opened activity is torn down afterwards so its polling stops. The tests cover row layouts,
 * polling, keeping the room across recreation, sending, failed fetches, banner reuse and the
 * mapping from index to room.
 */
package raltalix.app.pakchat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static raltalix.app.pakchat.Helpers.waitFor;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import raltalix.app.pakchat.Helpers;
import raltalix.app.pakchat.R;
import raltalix.app.pakchat.databinding.ActivityChatBinding;
import raltalix.app.pakchat.databinding.ItemChatBinding;
import raltalix.app.pakchat.tools.UserHelper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Every controller a test opens is kept here so that close can tear each one down.
     */
    private final List<ActivityController<Chat>> opened = new ArrayList<>();
    private String uid;

    @Before
    public void signIn() {
        Helpers.signIn("+923005550010", "Me");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The sign-in forms are dropped so later checks see only the room's own traffic.
        Helpers.FORMS.clear();
    }

    /** Stops the rooms' polling, which would go on into the next test. */
    @After
    public void close() {
        opened.forEach(controller -> controller.pause().stop().destroy());
        // A canned reply left set would answer every request of the next test.
        Helpers.cannedReply = null;
    }

    private ActivityController<Chat> open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat.class).putExtra("index", index);
        ActivityController<Chat> controller = Robolectric.buildActivity(Chat.class, intent).setup();
        opened.add(controller);
        return controller;
    }

    private static ActivityChatBinding binding(Chat chat) {
        // The first child of the content frame is the layout root, which the generated binding can
        // wrap.
        return ActivityChatBinding.bind(chat.<FrameLayout>findViewById(android.R.id.content).getChildAt(0));
    }

    private static void post(String as, String name, String method, String room, String msg) throws Exception {
        // Values are joined without encoding, so "+" in a message arrives as a space: "hi+Ali" is
        // stored as "hi Ali".
        Helpers.post(Helpers.SERVER.serverUrl(), "method=" + method + "&uid=" + as + "&name=" + name + "&room=" + room + "&msg=" + msg);
    }

    private static ItemChatBinding row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // This binds a fresh holder of view type 0 at the given position outside the list's own
        // layout, so any row can be read without scrolling.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return ItemChatBinding.bind(holder.itemView);
    }

    private static int gravity(ItemChatBinding row) {
        // The side a bubble sits on is read from its container's FrameLayout gravity.
        return ((FrameLayout.LayoutParams) row.msgContainer.getLayoutParams()).gravity;
    }

    @Test
    public void roomShowsMessagesPollsAndKeepsRoom() throws Exception {
        // Ali's get comes first, and it is what puts "Ali joined the room" in row 0, ahead of his
        // messages.
        post("other", "Ali", "get", "punjabi", "");
        post("other", "Ali", "put", "punjabi", "hello");
        post("other", "Ali", "put", "punjabi", "anyone");
        post(uid, "Me", "put", "punjabi", "hi+Ali");
        // Index 4 opens the punjabi room, as the form check at the end of this test confirms.
        ActivityController<Chat> controller = open(4);
        RecyclerView list = controller.get().findViewById(R.id.rvItems);
        // The five rows are Ali's join, his two messages, this user's message, and this user's own
        // join, added when the activity first asks for the room.
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        ItemChatBinding sys = row(list, 0);
        assertEquals(View.VISIBLE, sys.tvSysMsg.getVisibility());
        assertEquals(View.GONE, sys.msgContainer.getVisibility());
        assertEquals("Ali joined the room", sys.tvSysMsg.getText().toString());
        ItemChatBinding other = row(list, 1);
        assertEquals(View.VISIBLE, other.cvIcon.getVisibility());
        assertEquals(Gravity.START, gravity(other));
        assertEquals("Ali", other.tvName.getText().toString());
        assertEquals("hello", other.tvText.getText().toString());
        // The expected time has two-digit date fields, a 12-hour clock and AM or PM.
        assertTrue(other.tvTime.getText().toString().matches("\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d [AP]M"));
        // A second message in a row from the same sender keeps the avatar's space but hides the
        // avatar.
        assertEquals(View.INVISIBLE, row(list, 2).cvIcon.getVisibility());
        ItemChatBinding mine = row(list, 3);
        // The user's own messages have no avatar space at all, sit at the end and are labelled
        // You.
        assertEquals(View.GONE, mine.cvIcon.getVisibility());
        assertEquals(Gravity.END, gravity(mine));
        assertEquals("You", mine.tvName.getText().toString());
        assertEquals("hi Ali", mine.tvText.getText().toString());
        assertEquals("Me joined the room", row(list, 4).tvSysMsg.getText().toString());

        // A message posted while the room is open must show up through polling alone.
        post("other", "Ali", "put", "punjabi", "later");
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("later", row(list, 5).tvText.getText().toString());

        // After recreate, every request must still name punjabi, proving the room survives the new
        // instance; the first form becomes the failure message.
        controller.recreate();
        Helpers.FORMS.clear();
        waitFor(() -> !Helpers.FORMS.isEmpty());
        assertTrue(Helpers.FORMS.get(0), Helpers.FORMS.stream().allMatch(form -> form.startsWith("room=punjabi&")));
    }

    @Test
    public void sendingEmptySentAndRefused() {
        ActivityController<Chat> controller = open(9);
        Chat chat = controller.get();
        FrameLayout ads = chat.findViewById(R.id.adContainer);
        // The banner is the only child of adContainer, and after pause and resume it must be the
        // same view, not an added or swapped one.
        assertEquals(1, ads.getChildCount());
        MaxAdView banner = (MaxAdView) ads.getChildAt(0);
        controller.pause().resume();
        assertSame(banner, ads.getChildAt(0));

        ActivityChatBinding b = binding(chat);
        RecyclerView list = b.rvItems;
        // An empty send is refused locally with a toast, and the input stays usable.
        b.btnOK.performClick();
        assertEquals("Message cannot be empty!!", ShadowToast.getTextOfLatestToast());
        assertTrue(b.etMessage.isEnabled());

        // Text in Arabic script must survive the form encoding and come back unchanged; the two
        // rows are this user's join and the message.
        b.etMessage.setText("آپ کیسے ہیں؟");
        b.btnOK.performClick();
        waitFor(() -> b.etMessage.getText().length() == 0 && list.getAdapter().getItemCount() == 2);
        assertEquals("آپ کیسے ہیں؟", row(list, 1).tvText.getText().toString());

        // With no saved name, the name goes out empty and the send fails; the typed text stays for
        // another try and the field is enabled again.
        UserHelper.setUserName(chat, null);
        b.etMessage.setText("again");
        b.btnOK.performClick();
        waitFor(() -> "Error sending message!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("again", b.etMessage.getText().toString());
        assertTrue(b.etMessage.isEnabled());
    }

    @Test
    public void failedFetchKeepsRowsAndPollingGoesOn() throws Exception {
        // Ali posts without a get, so he has no join row; the two rows are his message and this
        // user's join.
        post("other", "Ali", "put", "pashto", "hello");
        ActivityController<Chat> controller = open(5);
        RecyclerView list = controller.get().findViewById(R.id.rvItems);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // While the error reply is set, waiting for two more requests proves that polling goes on,
        // and the list keeps its rows while the activity stays open.
        Helpers.cannedReply = "{\"response\":\"ERROR\",\"data\":\"down\"}";
        Helpers.FORMS.clear();
        waitFor(() -> Helpers.FORMS.size() >= 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(controller.get().isFinishing());

        post("other", "Ali", "put", "pashto", "back");
        // Once the server answers again, the next poll brings in the message posted meanwhile.
        Helpers.cannedReply = null;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("back", row(list, 2).tvText.getText().toString());
    }

    @Test
    public void indexMapsToRoomWithGeneralFallback() {
        // Index 12 maps to kutchi, and 13, past the known rooms, falls back to general.
        open(12);
        waitFor(() -> Helpers.asked("kutchi"));
        open(13);
        waitFor(() -> Helpers.asked("general"));
    }
}
