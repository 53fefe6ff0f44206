/*
 * Walks Main's three onboarding panels: welcome, phone entry and code entry, with Firebase phone
 * sign-in whose codes are read back from the log by Helpers.lastCode. The tests cover phone input
 * filtering, the 30-second resend countdown, wrong and right codes, automatic verification and
 * back navigation. They also check that an already signed-in user goes straight to Start, first
 * getting a server-generated name beginning with "User" when none is saved.
 */
package raltalix.app.pakchat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raltalix.app.pakchat.Helpers.lastCode;
import static raltalix.app.pakchat.Helpers.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import raltalix.app.pakchat.Helpers;
import raltalix.app.pakchat.databinding.ActivityMainBinding;
import raltalix.app.pakchat.tools.UserHelper;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Main> controller;
    private Main main;
    private ActivityMainBinding b;

    @Before
    public void launch() {
        // As with animations off: the countdown's progress does not animate, which would run frames,
        // and so the clock, on for as long as it moves.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // setup drives the activity from create to resume, so each test starts on the welcome
        // panel.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        // The first child of the content frame is the layout root, which the binding wraps.
        b = ActivityMainBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Goes from the welcome panel through phone entry until the code panel shows; phone is the ten
     * digits after the country code.
     */
    private void showCodePanel(String phone) {
        b.btnOK.performClick();
        b.etPhone.setText(phone);
        b.btnNext.performClick();
        waitFor(() -> b.onboard3.getVisibility() == View.VISIBLE);
    }

    @Test
    public void signInStepsWithSavedName() {
        UserHelper.setUserName(app, "Saved");
        // maxAdView stays null because Main adds no banner.
        assertNull("no banner on Main", main.maxAdView);
        b.btnOK.performClick();
        assertEquals(View.VISIBLE, b.onboard2.getVisibility());
        assertEquals(View.GONE, b.onboard1.getVisibility());
        // Non-digits are dropped as they are typed, so "30a0-12345" becomes "30012345"; eight
        // digits keep Next disabled, while ten enable it.
        b.etPhone.setText("30a0-12345");
        assertEquals("30012345", b.etPhone.getText().toString());
        assertFalse(b.btnNext.isEnabled());
        b.etPhone.setText("3001234567");
        assertTrue(b.btnNext.isEnabled());
        b.btnNext.performClick();
        waitFor(() -> b.onboard3.getVisibility() == View.VISIBLE);
        // The toast shows the number with a leading 0 in place of +92.
        assertEquals("OTP sent to 03001234567", ShadowToast.getTextOfLatestToast());
        // The countdown starts at 30; after 31 s of the looper clock it has run out, so the timer
        // hides and Resend appears.
        assertEquals("30", b.timerText.getText().toString());
        assertEquals(View.GONE, b.btnResendOTP.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, b.btnResendOTP.getVisibility());
        assertEquals(View.GONE, b.timerText.getVisibility());

        String firstCode = lastCode();
        int codesBefore = ShadowLog.getLogsForTag("FirebaseAuth").size();
        // Resending logs a new code and restarts the countdown at 30, so the first code must then
        // be rejected.
        b.btnResendOTP.performClick();
        waitFor(() -> ShadowLog.getLogsForTag("FirebaseAuth").size() > codesBefore);
        assertEquals("30", b.timerText.getText().toString());
        String code = lastCode();

        assertNotEquals(firstCode, code);
        // The stale code fails with a toast, the field is enabled again and no activity is
        // started.
        b.otpView.setText(firstCode);
        waitFor(() -> "Invalid OTP entered!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.otpView.isEnabled());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The current code signs in, finishes Main and starts Start.
        b.otpView.setText(code);
        waitFor(() -> main.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Start.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void firstSignInAsksServerForName() {
        // With no saved name the server is asked for one, and the saved name must begin with User.
        showCodePanel("3007654321");
        b.otpView.setText(lastCode());
        waitFor(() -> main.isFinishing());
        String name = app.getSharedPreferences("settings", 0).getString("userName", null);
        assertTrue(name, name.startsWith("User"));
        assertEquals(Start.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoVerifiedCodeSignsIn() throws Exception {
        UserHelper.setUserName(app, "Saved");
        showCodePanel("3001234568");
        // The SDK read the SMS itself and hands Main the credential.
        Field callbacks = Main.class.getDeclaredField("phoneAuthCallbacks");
        // Reflection reaches Main's private callbacks and verification id, so the credential can
        // be handed over as the SDK would, without typing a code.
        Field id = Main.class.getDeclaredField("verificationId");
        callbacks.setAccessible(true);
        id.setAccessible(true);
        ((PhoneAuthProvider.OnVerificationStateChangedCallbacks) callbacks.get(main))
                .onVerificationCompleted(PhoneAuthProvider.getCredential((String) id.get(main), lastCode()));
        waitFor(() -> main.isFinishing());
        // The signed-in number is the ten typed digits with +92 in front.
        assertEquals("+923001234568", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        assertEquals(Start.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backStepsDownThenLeaves() {
        showCodePanel("3001112223");
        // Back from the code panel returns to phone entry with the number editable again, back
        // from there returns to welcome, and back from welcome finishes.
        main.onBackPressed();
        assertEquals(View.VISIBLE, b.onboard2.getVisibility());
        assertTrue("the number can be corrected", b.etPhone.isEnabled());
        assertTrue(b.btnNext.isEnabled());
        main.onBackPressed();
        assertEquals(View.VISIBLE, b.onboard1.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToStart() {
        // Helpers.signIn signs in and saves a name outside Main, so a new Main must finish at once
        // and start Start.
        Helpers.signIn("+923004445556", "Saved");
        Main again = Robolectric.buildActivity(Main.class).setup().get();
        // isFinishing is already true right after setup, with no waiting.
        assertTrue(again.isFinishing());
        assertEquals(Start.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserWithoutNameGetsOneFirst() {
        Helpers.signIn("+923004445557", null);
        Main again = Robolectric.buildActivity(Main.class).setup().get();
        // Without a saved name, Main finishes only after the server's generated name arrives,
        // hence the waitFor.
        waitFor(again::isFinishing);
        assertTrue(UserHelper.getUserName(app).startsWith("User"));
        assertEquals(Start.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
