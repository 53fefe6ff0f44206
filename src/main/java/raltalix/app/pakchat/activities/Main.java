/*
 * Runs phone-number sign-in with Firebase across three onboarding panels: intro (0), phone entry
 * (1) and code entry (2), with lastOnboard recording which one is shown. Next and Resend send a
 * verification request for "+92" plus the ten typed digits, and phoneAuthCallbacks receives the
 * result. A sent code stores verificationId and the resend token, shows panel 2 and starts a
 * 30-second MagicalTimer countdown on the main-thread handler, which reveals Resend when it
 * reaches zero. A typed or automatically retrieved code signs the user in, then
 * startActivity(FirebaseUser) opens Start, first fetching a user name through ChatNewer when none
 * is saved. A user who is already signed in goes straight to that step from onCreate.
 */
package raltalix.app.pakchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import raltalix.app.pakchat.R;
import raltalix.app.pakchat.databinding.ActivityMainBinding;
import raltalix.app.pakchat.tools.UserHelper;
import raltalix.app.pakchat.tools.Utils;
import raltalix.app.pakchat.tools.chatix.ChatNewer;
import raltalix.app.pakchat.tools.otp.OTPCompletionListener;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public final class Main extends BaseActivity implements View.OnClickListener, OTPCompletionListener {

    static {
        // Runs once when the class loads, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Index of the visible panel: 0 intro, 1 phone, 2 code; onBackPressed steps it down and
     * onCodeSent reads it.
     */
    private int lastOnboard = 0;
    private ActivityMainBinding mainBinding;
    private FirebaseAuth firebaseAuth;
    /**
     * Registered as a field initializer because the launcher must exist before the activity
     * starts. The hint is cut to its last ten characters, so "+923001234567" (13 chars) becomes
     * substring(3) = "3001234567"; anything shorter, or any exception, leaves null, which clears
     * the field.
     */
    private final ActivityResultLauncher<IntentSenderRequest> phoneHint = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), activityResult -> {
        String phone = null;
        try {
            // Creates the client here if it has not been set yet.
            if (Main.this.signInClient == null) signInClient = Identity.getSignInClient(Main.this);
            phone = Main.this.signInClient.getPhoneNumberFromIntent(activityResult.getData());
            if (!Utils.isEmpty(phone))
                phone = phone.substring(Math.max(0, phone.length() - 10));
            if (Utils.isEmpty(phone) || phone.length() != 10) phone = null;
        } catch (Exception ignored) {
        }
        // Setting the text fires the TextWatcher, so refreshNext updates Next for the hinted
        // number.
        mainBinding.etPhone.setText(phone);
    });
    /**
     * One callback set serves both the first send and every resend.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneAuthCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            super.onCodeSent(verificationId, token);
            Toast.makeText(getApplicationContext(), "OTP sent to 0" + mainBinding.etPhone.getText(), Toast.LENGTH_SHORT).show();
            // verificationId is paired with the typed code in onOtpCompleted; the token lets
            // Resend ask for the same number again.
            Main.this.verificationId = verificationId;
            resendingToken = token;
            // On a resend panel 2 is already shown, so only the countdown restarts.
            if (lastOnboard != 2) toggleOnboard(2);
            startTimer();
        }

        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
            // Automatic verification finishes with the credential, which signs the user in.
            if (Main.this.firebaseAuth == null) Main.this.firebaseAuth = FirebaseAuth.getInstance();
            // On success the signed-in user goes to startActivity(FirebaseUser), which decides
            // between the name lookup and opening Start.
            Main.this.firebaseAuth.signInWithCredential(phoneAuthCredential)
                    .addOnSuccessListener(Main.this, result -> startActivity(result.getUser()));
        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {
            Toast.makeText(Main.this, "OTP verification failed!", Toast.LENGTH_SHORT).show();
            // Restores the field and Next that onClick disabled before sending.
            enablePhoneStep();
        }
    };
    /**
     * Stays null until the first onCodeSent.
     */
    private PhoneAuthProvider.ForceResendingToken resendingToken;
    private String verificationId;
    private SignInClient signInClient;
    /**
     * Bound to the main looper so each MagicalTimer tick updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MagicalTimer runnable = new MagicalTimer();
    /**
     * Built in setupPhoneEditor and applied by refreshNext, so setupPhoneEditor must run before
     * any refreshNext.
     */
    private ColorStateList cslEnabledNext, cslDisabledNext;
    /**
     * True only when "settings" holds a non-empty userName; startActivity(FirebaseUser) then skips
     * the name lookup.
     */
    private boolean hasUser = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("settings", MODE_PRIVATE);
        hasUser = preferences.contains("userName") && !Utils.isEmpty(preferences.getString("userName", null));
        signInClient = Identity.getSignInClient(this);
        firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        // An already signed-in user never sees the onboarding UI; mainBinding is still inflated,
        // as the name lookup in startActivity uses its Done button.
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        // A signed-in user returns here, before listeners, panels or setContentView are set up.
        if (currentUser != null) {
            startActivity(currentUser);
            return;
        }
        // Runs before anything can call refreshNext, because it creates the tint lists that
        // refreshNext applies.
        setupPhoneEditor();
        mainBinding.btnOK.setOnClickListener(Main.this);
        mainBinding.btnNext.setOnClickListener(Main.this);
        mainBinding.btnDone.setOnClickListener(Main.this);
        mainBinding.btnResendOTP.setOnClickListener(Main.this);
        toggleOnboard(0);
        setContentView(mainBinding.getRoot());
    }

    @Override
    public void onClick(View view) {
        // Read once for both the Next and Resend branches, which each prefix it with "+92".
        Editable phone = mainBinding.etPhone.getText();
        // Moving to panel 1 also requests a phone-number hint.
        if (view == mainBinding.btnOK) toggleOnboard(1);
        else if (view == mainBinding.btnNext) {
            if (!Utils.isValidPhone(phone)) {
                mainBinding.etPhone.setError("Invalid phone number");
            } else {
                // The field and Next stay disabled while the request is pending; they come back
                // through enablePhoneStep on failure or when returning to panel 1.
                ColorStateList primaryStateList = ColorStateList.valueOf(ResourcesCompat.getColor(this.getResources(), R.color.colorPrimary, this.getTheme()));
                mainBinding.etPhone.setEnabled(false);
                mainBinding.btnNext.setEnabled(false);
                ViewCompat.setBackgroundTintList(mainBinding.btnNext, primaryStateList);
                // The 30-second timeout matches MagicalTimer's 30-second count; for "3001234567"
                // the number sent is "+923001234567".
                PhoneAuthOptions options = PhoneAuthOptions.newBuilder(firebaseAuth)
                        .setTimeout(30L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setPhoneNumber("+92" + phone)
                        .setCallbacks(phoneAuthCallbacks)
                        .build();
                PhoneAuthProvider.verifyPhoneNumber(options);
            }
        } else if (view == mainBinding.btnResendOTP) {
            // Reuses the token from the last onCodeSent; the result returns to the same callbacks,
            // which restart the countdown.
            PhoneAuthOptions options = PhoneAuthOptions.newBuilder(firebaseAuth)
                    .setTimeout(30L, TimeUnit.SECONDS)
                    .setActivity(this)
                    .setForceResendingToken(resendingToken)
                    .setCallbacks(phoneAuthCallbacks)
                    .setPhoneNumber("+92" + phone)
                    .build();
            PhoneAuthProvider.verifyPhoneNumber(options);
        } else if (view == mainBinding.btnDone) {
            // Done calls startActivity(FirebaseUser) again, so the user can retry the name lookup
            // after it re-enables the button.
            startActivity(firebaseAuth.getCurrentUser());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving panel 2 stops the countdown and hides Resend.
        if (lastOnboard == 2) stopTimer();
        // Going back from 2 to 1 runs enablePhoneStep again, so the phone field becomes usable.
        if (lastOnboard != 0) toggleOnboard(lastOnboard - 1);
        else super.onBackPressed();
    }

    @Override
    public void onOtpCompleted(String otp) {
        // Blocks another entry while this sign-in is pending.
        mainBinding.otpView.setEnabled(false);
        firebaseAuth
                .signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otp))
                .addOnCompleteListener(this, task -> {
                    FirebaseUser user = null;
                    boolean success = task.isComplete() && task.isSuccessful();
                    if (success) user = task.getResult().getUser();
                    else {
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException)
                            Toast.makeText(Main.this, "Invalid OTP entered!", Toast.LENGTH_SHORT).show();
                    }
                    // A successful task that carries no user still counts as failure.
                    success = user != null;
                    // The countdown stops in both cases before visibility is set by the outcome.
                    stopTimer();
                    mainBinding.otpView.setEnabled(!success);
                    mainBinding.timerProgress.setVisibility(success ? View.GONE : View.VISIBLE);
                    mainBinding.timerText.setVisibility(success ? View.GONE : View.VISIBLE);
                    mainBinding.btnDone.setVisibility(success ? View.VISIBLE : View.GONE);
                    // A wrong code leaves the field usable for another try; only a signed-in user
                    // moves on.
                    if (success) startActivity(user);
                });
    }

    /**
     * Shows only the panel at pos and hides the others; for pos 1 the array becomes GONE, VISIBLE,
     * GONE, and a pos outside 0 to 2 hides all three. Only a successful hint request launches the
     * picker, and its result arrives in phoneHint.
     */
    private void toggleOnboard(int pos) {
        int[] goneVisibles = new int[]{View.GONE, View.GONE, View.GONE};
        if (pos == 0) goneVisibles[0] = View.VISIBLE;
        else if (pos == 1) {
            goneVisibles[1] = View.VISIBLE;
            enablePhoneStep();
            if (signInClient == null) signInClient = Identity.getSignInClient(Main.this);
            signInClient.getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                    .addOnSuccessListener(pendingIntent -> {
                        try {
                            // If the launch throws, the field is left as it is.
                            phoneHint.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
                        } catch (Exception ignored) {
                        }
                    });
        } else if (pos == 2) {
            goneVisibles[2] = View.VISIBLE;
            // The code field reports a completed entry to onOtpCompleted only after panel 2 has
            // been shown.
            mainBinding.otpView.setOtpCompletionListener(Main.this);
        }
        mainBinding.onboard1.setVisibility(goneVisibles[0]);
        mainBinding.onboard2.setVisibility(goneVisibles[1]);
        mainBinding.onboard3.setVisibility(goneVisibles[2]);
        // Recorded after the views change, so back navigation starts from the panel that is
        // actually shown.
        lastOnboard = pos;
    }

    /**
     * Re-enables the phone field, and Next as its text allows, after Next disabled them.
     */
    private void enablePhoneStep() {
        mainBinding.etPhone.setEnabled(true);
        refreshNext();
    }

    /**
     * Next is enabled at ten or more characters, and the length filter caps input at ten, so only
     * a full number qualifies; "300123456" (9) leaves Next disabled with the colorPrimary tint.
     */
    private void refreshNext() {
        boolean enable = mainBinding.etPhone.length() >= 10;
        mainBinding.btnNext.setEnabled(enable);
        ViewCompat.setBackgroundTintList(mainBinding.btnNext, enable ? cslEnabledNext : cslDisabledNext);
    }

    /**
     * Clearing queued ticks first keeps a resend from running two countdowns at once.
     */
    private void startTimer() {
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        // post only queues the tick, so when this runs on the main thread the tick sees sec 30 and
        // isRunning true, which are set just below.
        handler.post(runnable);
        runnable.sec = 30;
        runnable.isRunning = true;
        mainBinding.timerText.setVisibility(View.VISIBLE);
        mainBinding.timerProgress.setVisibility(View.VISIBLE);
    }

    private void stopTimer() {
        // The flag is cleared first so a tick already running does not post again; sec is reset
        // for the next start.
        runnable.isRunning = false;
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        runnable.sec = 30;
        mainBinding.timerText.setVisibility(View.GONE);
        mainBinding.btnResendOTP.setVisibility(View.GONE);
        mainBinding.timerProgress.setVisibility(View.GONE);
    }

    private void setupPhoneEditor() {
        final Resources resources = this.getResources();
        final Resources.Theme theme = this.getTheme();
        final TextInputEditText etPhone = mainBinding.etPhone;
        // The same colours are used for the Done button in startActivity(FirebaseUser).
        cslEnabledNext = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.colorBlueDark, theme));
        cslDisabledNext = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
        etPhone.setTextInputLayoutFocusedRectEnabled(true);
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Only the digits 0 to 9 are accepted, up to ten characters; typing "03001234567" stops at
        // "0300123456".
        etPhone.setFilters(new InputFilter[]{
                DigitsKeyListener.getInstance("1234567890"),
                new InputFilter.LengthFilter(10)
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reevaluates Next after every edit.
                refreshNext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The field is cleared now and again after the view's queued work runs, so it starts
        // empty.
        etPhone.setText(null);
        etPhone.post(new Runnable() {
            @Override
            public void run() {
                etPhone.removeCallbacks(this);
                etPhone.setText(null);
            }
        });
    }

    /**
     * When the given user is null, it falls back to the stored FirebaseAuth and then to a fresh
     * instance; if both are still null, the task is closed. Without a saved name, ChatNewer
     * fetches one and Done stays disabled while the fetch runs.
     */
    private void startActivity(FirebaseUser user) {
        if (user == null) user = firebaseAuth.getCurrentUser();
        if (user == null) user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Toast.makeText(this, "An unknown error occurred!", Toast.LENGTH_SHORT).show();
            finishAndRemoveTask();
            return;
        }
        if (hasUser) reallyStartActivity();
        else {
            final Resources resources = getResources();
            final Resources.Theme theme = this.getTheme();
            final ColorStateList cslEnabledBtn = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.colorBlueDark, theme));
            final ColorStateList cslDisabledBtn = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
            final MaterialButton btnDone = mainBinding.btnDone;
            // The returned string decides the outcome: empty shows an error, "banned" in any case
            // shows a ban message, and anything else is saved as the user name before Start opens.
            final ChatNewer chat = new ChatNewer(this) {
                @Override
                protected void onPreExecute() {
                    btnDone.setEnabled(false);
                    ViewCompat.setBackgroundTintList(btnDone, cslDisabledBtn);
                }

                @Override
                protected void onPostExecute(String s) {
                    // Re-enabled on every outcome so Done can start another lookup.
                    btnDone.setEnabled(true);
                    ViewCompat.setBackgroundTintList(btnDone, cslEnabledBtn);
                    if (Utils.isEmpty(s))
                        Toast.makeText(Main.this, "Unkown error occurred!", Toast.LENGTH_SHORT).show();
                    else if ("banned".equalsIgnoreCase(s) || "Banned".equalsIgnoreCase(s))
                        Toast.makeText(Main.this, "You are banned!", Toast.LENGTH_SHORT).show();
                    else {
                        // Saved before Start opens.
                        UserHelper.setUserName(Main.this, s);
                        reallyStartActivity();
                    }
                }
            };
            chat.execute();
        }
    }

    private void reallyStartActivity() {
        // Because the start goes through the application context, FLAG_ACTIVITY_NEW_TASK is
        // required.
        Context context = getApplicationContext();
        // The whole task is finished so that back does not return to login.
        context.startActivity(new Intent(context, Start.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS));
        finishAndRemoveTask();
    }

    /**
     * Ticks once a second on the handler. Starting at sec 30, it shows "30", drops to 29 and posts
     * again 1000 ms later. At sec 0 it shows Resend and hides the countdown; --sec then gives -1,
     * which resets sec to 30 and clears isRunning, so there are 31 ticks in all.
     */
    private class MagicalTimer implements Runnable {
        private int sec = 30;
        /**
         * Set by startTimer and cleared by stopTimer or by the final tick; each tick posts the
         * next one only while this is true.
         */
        public boolean isRunning = false;

        @Override
        public void run() {
            // Guards against ticks arriving before the onboarding UI is inflated.
            if (mainBinding != null) {
                MaterialButton btnResendOTP = mainBinding.btnResendOTP;
                MaterialTextView timerText = mainBinding.timerText;
                CircularProgressIndicator timerProgress = mainBinding.timerProgress;
                // A zero count shows Resend in place of the countdown.
                if (sec <= 0) {
                    btnResendOTP.setVisibility(View.VISIBLE);
                    timerProgress.setVisibility(View.GONE);
                    timerText.setVisibility(View.GONE);
                } else {
                    timerProgress.setVisibility(View.VISIBLE);
                    btnResendOTP.setVisibility(View.GONE);
                    timerText.setVisibility(View.VISIBLE);
                    timerProgress.setProgressCompat(sec, true);
                    // sec is positive in this branch, so this is its plain decimal form.
                    timerText.setText(Integer.toUnsignedString(sec));
                }
            }
            if (--sec < 0) {
                sec = 30;
                isRunning = false;
            }
            // Also skipped when stopTimer cleared the flag while this tick was running.
            if (isRunning) handler.postDelayed(this, 1000);
        }
    }
}
