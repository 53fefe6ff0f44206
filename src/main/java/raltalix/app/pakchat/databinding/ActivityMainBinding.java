/*
 * Inflates the main screen layout and binds its eleven required views to public final fields for
 * typed access. The views are three onboarding panels, several buttons, a phone field, an OTPView
 * and a timer pair. The inflate overloads delegate to bind, which looks up each id in declaration
 * order. bind stops at the first absent view and reports its resource name in a
 * NullPointerException. The root must be a FrameLayout for the final cast to succeed.
 */
package raltalix.app.pakchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltalix.app.pakchat.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final MaterialButton btnResendOTP;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final LinearLayoutCompat onboard1;

  @NonNull
  public final LinearLayoutCompat onboard2;

  @NonNull
  public final LinearLayoutCompat onboard3;

  /**
   * Typed as the app's own view class, so the layout element with this id must be that class;
   * otherwise the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final raltalix.app.pakchat.tools.otp.OTPView otpView;

  @NonNull
  public final CircularProgressIndicator timerProgress;

  @NonNull
  public final MaterialTextView timerText;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven lookups have
   * returned non-null views.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnOK,
      @NonNull MaterialButton btnResendOTP, @NonNull TextInputEditText etPhone,
      @NonNull LinearLayoutCompat onboard1, @NonNull LinearLayoutCompat onboard2,
      @NonNull LinearLayoutCompat onboard3, @NonNull raltalix.app.pakchat.tools.otp.OTPView otpView,
      @NonNull CircularProgressIndicator timerProgress, @NonNull MaterialTextView timerText) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.btnOK = btnOK;
    this.btnResendOTP = btnResendOTP;
    this.etPhone = etPhone;
    this.onboard1 = onboard1;
    this.onboard2 = onboard2;
    this.onboard3 = onboard3;
    this.otpView = otpView;
    this.timerProgress = timerProgress;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for screens that set the root as content themselves: no parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnDone to timerText. When several views are missing, only the first one in
    // this order is reported, because id is overwritten before each lookup and left as it was on
    // break.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnResendOTP;
      MaterialButton btnResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.onboard1;
      LinearLayoutCompat onboard1 = ViewBindings.findChildViewById(rootView, id);
      if (onboard1 == null) {
        break missingId;
      }

      id = R.id.onboard2;
      LinearLayoutCompat onboard2 = ViewBindings.findChildViewById(rootView, id);
      if (onboard2 == null) {
        break missingId;
      }

      id = R.id.onboard3;
      LinearLayoutCompat onboard3 = ViewBindings.findChildViewById(rootView, id);
      if (onboard3 == null) {
        break missingId;
      }

      id = R.id.otpView;
      raltalix.app.pakchat.tools.otp.OTPView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.timerProgress;
      CircularProgressIndicator timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.timerText;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, btnDone, btnNext, btnOK, btnResendOTP,
          etPhone, onboard1, onboard2, onboard3, otpView, timerProgress, timerText);
    }
    // Reached only by a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
