/*
 * Robolectric tests of the Start activity's three bottom tabs, its group list, its More page and
 * its banner ad. Each test starts signed in with a freshly set-up activity. After each action,
 * idle runs the work posted to the main looper, so fragment transactions have committed before
 * shown() reads the fragment in fragContainer. Activities that get started are read back from the
 * activity shadow rather than launched, except in the test that builds Chat itself.
 */
package raltalix.app.pakchat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raltalix.app.pakchat.Helpers.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import raltalix.app.pakchat.AdsApp;
import raltalix.app.pakchat.Helpers;
import raltalix.app.pakchat.R;
import raltalix.app.pakchat.frags.FragGroups;
import raltalix.app.pakchat.frags.FragMore;
import raltalix.app.pakchat.frags.FragProfile;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These are the ARGB text colours expected for the selected tab and for the other two, as
     * getCurrentTextColor returns them.
     */
    private static final int SELECTED = 0xff2196f3;
    private static final int NORMAL = 0x60ffffff;
    private ActivityController<Start> controller;

    @Before
    public void signInAndStart() {
        Helpers.signIn("+923005550001", "Start");
        controller = Robolectric.buildActivity(Start.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragContainer);
    }

    private void tap(int tab) {
        controller.get().findViewById(tab).performClick();
        idle();
    }

    /**
     * The selected tab must have the SELECTED colour and no background tint list, and each other
     * tab must have the NORMAL colour and a tint list set.
     */
    private void assertSelected(int selected) {
        for (int tab : new int[]{R.id.tabGroups, R.id.tabProfile, R.id.tabMore}) {
            TextView view = controller.get().findViewById(tab);
            assertEquals(tab == selected ? SELECTED : NORMAL, view.getCurrentTextColor());
            assertEquals(tab != selected, view.getBackgroundTintList() != null);
        }
    }

    @Test
    public void tabsBackAndRecreation() {
        assertTrue(shown() instanceof FragGroups);
        assertSelected(R.id.tabGroups);
        tap(R.id.tabProfile);
        assertTrue(shown() instanceof FragProfile);
        assertSelected(R.id.tabProfile);
        controller.get().onBackPressed();
        idle();
        assertTrue(shown() instanceof FragGroups);
        tap(R.id.tabMore);
        assertTrue(shown() instanceof FragMore);
        assertSelected(R.id.tabMore);

        // Recreation must restore both the More fragment and the tab highlight, and must keep the
        // back stack, so one back press still returns to Groups.
        controller.recreate();
        idle();
        assertTrue(shown() instanceof FragMore);
        assertSelected(R.id.tabMore);
        controller.get().onBackPressed();
        idle();
        assertTrue(shown() instanceof FragGroups);
        // Only the back press made on Groups, with nothing left to pop, finishes the activity.
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void groupRowOpensItsRoom() {
        ViewGroup rows = controller.get().findViewById(R.id.contentPanel);
        // Thirteen rows are expected. Clicking row 6 must start Chat, and the captured intent is
        // then used to build that Chat activity directly.
        assertEquals(13, rows.getChildCount());
        rows.getChildAt(6).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Chat.class.getName(), intent.getComponent().getClassName());
        // FORMS is cleared just before Chat is set up. The wait then polls Helpers.asked with
        // "brahui" until it holds, and the Chat activity is torn down afterwards.
        Helpers.FORMS.clear();
        ActivityController<Chat> chat = Robolectric.buildActivity(Chat.class, intent).setup();
        waitFor(() -> Helpers.asked("brahui"));
        chat.pause().stop().destroy();
    }

    @Test
    public void morePageOpensAppsAndPolicy() {
        tap(R.id.tabMore);
        GridView grid = controller.get().findViewById(R.id.gvMyApps);
        assertEquals(9, grid.getAdapter().getCount());
        // This clicks the item at position 1 and passes 1 as its id. The grid must then start an
        // ACTION_VIEW intent for that app, and the policy text must start another for the policy
        // page.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent app = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("https://apps.example/jsw", app.getDataString());
        controller.get().findViewById(R.id.tvPolicy).performClick();
        assertEquals("https://policies.example/privacy-policy.md",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void oneBannerKeptAcrossResume() {
        FrameLayout ads = controller.get().findViewById(R.id.adContainer);
        // The banner must be a single MaxAdView sized to AdsApp's banner height. After pause and
        // resume, the container must still hold that same view, not a second one.
        assertEquals(1, ads.getChildCount());
        MaxAdView banner = (MaxAdView) ads.getChildAt(0);
        assertEquals(AdsApp.getInstance(controller.get()).getBannerHeight(), banner.getLayoutParams().height);
        controller.pause().resume();
        assertEquals(1, ads.getChildCount());
        assertSame(banner, ads.getChildAt(0));
    }
}
