/*
 * Robolectric test of the profile tab: avatar loading, the name field with its OK button, a rename
 * that the server accepts and one it refuses, and a tap on the avatar card. Before Start is built,
 * another uid is renamed to Taken on the chat server at Helpers.SERVER.
 */
package raltalix.app.pakchat.frags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static raltalix.app.pakchat.Helpers.waitFor;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import raltalix.app.pakchat.Helpers;
import raltalix.app.pakchat.R;
import raltalix.app.pakchat.activities.Start;
import raltalix.app.pakchat.databinding.FragProfileBinding;
import raltalix.app.pakchat.tools.UserHelper;
import raltalix.app.pakchat.tools.Utils;
import raltalix.app.pakchat.tools.chatix.Chatter;

@RunWith(RobolectricTestRunner.class)
public class FragProfileTest {
    @Test
    public void avatarNameAndRename() throws Exception {
        Helpers.signIn("+923005550020", "Zara");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Helpers.post(Helpers.SERVER.serverUrl(), "method=rename&uid=someone&newName=Taken");
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        start.findViewById(R.id.tabProfile).performClick();
        waitFor(() -> start.findViewById(R.id.ivIcon) != null);
        FragProfileBinding b = FragProfileBinding.bind(start.<ViewGroup>findViewById(R.id.fragContainer).getChildAt(0));

        // The avatar URL is AVATAR_URL plus the MD5 of the uid, kept as a view tag. The image
        // counts as loaded once a bitmap 96 pixels wide is shown.
        assertEquals(Chatter.AVATAR_URL + Utils.md5(uid), b.ivIcon.getTag(R.id.ivIcon));
        waitFor(() -> b.ivIcon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) b.ivIcon.getDrawable()).getBitmap().getWidth() == 96);

        assertEquals("Zara", b.etMessage.getText().toString());
        // OK is enabled only when the text is non-empty and differs from the saved name. After a
        // save the text matches the saved name again, so OK turns off.
        assertFalse(b.btnOK.isEnabled());
        b.etMessage.setText("");
        assertFalse(b.btnOK.isEnabled());
        b.etMessage.setText("Zed");
        assertTrue(b.btnOK.isEnabled());
        b.btnOK.performClick();
        waitFor(() -> "Zed".equals(UserHelper.getUserName(start)));
        assertFalse(b.btnOK.isEnabled());

        b.etMessage.setText("Taken");
        b.btnOK.performClick();
        // The server refuses Taken because another uid holds it. The app then shows a generic
        // error toast and puts the field back to the saved name, which stays Zed.
        waitFor(() -> "Unknown error occurred!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Zed", b.etMessage.getText().toString());
        assertEquals("Zed", UserHelper.getUserName(start));

        b.cvIcon.performClick();
        assertEquals("Profile changing is not available at the moment!", ShadowToast.getTextOfLatestToast());
    }
}
