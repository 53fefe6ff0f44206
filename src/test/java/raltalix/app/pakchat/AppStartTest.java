package raltalix.app.pakchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raltalix.app.pakchat.activities.Main;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsWelcomePanel() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdsApp);
        assertEquals(View.VISIBLE, main.findViewById(R.id.onboard1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.onboard2).getVisibility());
    }
}
