/*
 * Checks that the manifest's launch activity is Main, that the application object is AdsApp, and
 * that the first onboarding panel shows while the second is hidden. Launcher reuses the launch
 * intent and the activity class to start the app the same way a launcher would.
 */
package raltalix.app.pakchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raltalix.app.pakchat.activities.Main;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** What a launcher starts: the manifest's MAIN/LAUNCHER activity. */
    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
        // The component is set only when the manifest has a MAIN/LAUNCHER activity; otherwise
        // getLaunchIntentForPackage gives null and this line throws.
        return (Class<? extends Activity>) Class.forName(launchIntent().getComponent().getClassName());
    }

    @Test
    public void launcherShowsWelcomePanel() throws Exception {
        Activity main = Robolectric.buildActivity(launcherActivity(), launchIntent()).setup().get();
        assertTrue(main instanceof Main);
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdsApp);
        assertEquals(View.VISIBLE, main.findViewById(R.id.onboard1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.onboard2).getVisibility());
    }
}
