/*
 * Shows the user's avatar and lets them rename themselves. getRootView loads the button tints, the
 * signed-in Firebase user and the saved name, attaches the text watcher and fills the field.
 * onTextChanged enables OK only for a non-empty name that differs from the saved one. Pressing OK
 * runs ChatRenamer, and a success reply makes the typed name the new saved name through
 * UserHelper. onViewCreated loads the avatar from Chatter.AVATAR_URL plus the MD5 of the user's
 * uid.
 */
package raltalix.app.pakchat.frags;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import raltalix.app.pakchat.R;
import raltalix.app.pakchat.databinding.FragProfileBinding;
import raltalix.app.pakchat.tools.TextChangeListener;
import raltalix.app.pakchat.tools.UserHelper;
import raltalix.app.pakchat.tools.Utils;
import raltalix.app.pakchat.tools.chatix.ChatRenamer;
import raltalix.app.pakchat.tools.chatix.Chatter;
import raltalix.app.pakchat.tools.imageIn.ImageIn;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class FragProfile extends BaseFragment implements View.OnClickListener, TextChangeListener {
  private FragProfileBinding profileBinding;
  /**
   * Background tint for the OK button while it is enabled; its disabled counterpart follows.
   */
  private ColorStateList cslEnabledBtn;
  private ColorStateList cslDisabledBtn;
  private FirebaseUser currentUser;
  /**
   * Last saved name, used as the baseline that onTextChanged compares the field against.
   */
  private String userName;

  @Override
  protected View getRootView(final LayoutInflater inflater, final ViewGroup container) {
    if (profileBinding == null) profileBinding = FragProfileBinding.inflate(inflater, container, false);
    final Context context = getAwaisomeContext();

    final Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    cslEnabledBtn = ColorStateList.valueOf(ResourcesCompat.getColor(res, R.color.colorBlueDark, theme));
    cslDisabledBtn = ColorStateList.valueOf(ResourcesCompat.getColor(res, R.color.colorPrimary, theme));

    currentUser = FirebaseAuth.getInstance().getCurrentUser();
    userName = UserHelper.getUserName(context);

    // Removing first keeps a reused binding from ending up with this watcher twice, which would
    // run the toggle twice per edit.
    try {
      profileBinding.etMessage.removeTextChangedListener(this);
    } catch (final Exception ignored) {}
    profileBinding.etMessage.addTextChangedListener(this);
    profileBinding.cvIcon.setOnClickListener(this);
    profileBinding.btnOK.setOnClickListener(this);

    // Setting the text fires onTextChanged, and because it equals userName, OK starts out
    // disabled.
    profileBinding.etMessage.setText(userName);
    return profileBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
    final Context context = getAwaisomeContext();
    if (profileBinding == null) profileBinding = FragProfileBinding.bind(view);

    // The avatar URL is AVATAR_URL followed by the MD5 of the uid; it depends on currentUser
    // having been read in getRootView.
    ImageIn.getInstance(context).displayImage(
        Chatter.AVATAR_URL + Utils.md5(currentUser.getUid()),
        profileBinding.ivIcon, null
    );
  }

  @Override
  public void onClick(final View view) {
    final Context context = getAwaisomeContext();
    if (view == profileBinding.btnOK) {
      final CharSequence s = profileBinding.etMessage.getText();

      // An empty or null name is rejected before any rename request is sent.
      if (s == null || Utils.isEmpty(s)) Toast.makeText(context, "Name cannot be empty!", Toast.LENGTH_SHORT).show();
      else new ChatRenamer(context, s.toString()) {
        @Override
        protected void onPreExecute() {
          // OK is disabled while the request runs, so the same rename cannot be sent twice.
          toggleButton(false);
        }

        @Override
        protected void onPostExecute(final String result) {
          // The reply counts as success only when it equals "success" or "success!" ignoring case;
          // an empty reply or any other text is treated as an error.
          if (Utils.isEmpty(result) || !"success".equalsIgnoreCase(result)
                                       && !"success!".equalsIgnoreCase(result)
                                       && !"Success".equalsIgnoreCase(result)
                                       && !"Success!".equalsIgnoreCase(result)) {
            Toast.makeText(context, "Unknown error occurred!", Toast.LENGTH_SHORT).show();
            // Re-enables OK after an error so the user can try again.
            toggleButton(true);
          } else {
            userName = s.toString();
            UserHelper.setUserName(context, userName);
            // The new name now matches the field, so OK stays disabled.
            toggleButton(false);
          }

          // Resetting the field fires onTextChanged, which works out the button state again
          // against userName.
          profileBinding.etMessage.setText(userName);
        }
      }.execute();
    } else if (view == profileBinding.cvIcon) Toast.makeText(context,"Profile changing is not available at the moment!", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    // Ignores text events that arrive before the binding exists.
    if (profileBinding == null) return;
    CharSequence ed = profileBinding.etMessage.getText();
    // Falls back to the callback's text when the field returns null.
    if (ed == null) ed = charSequence;

    // With the saved name "Ali", typing "Alix" enables OK, while going back to "Ali" or clearing
    // the field disables it.
    toggleButton(
        !TextUtils.equals(charSequence, userName)
        && !TextUtils.equals(ed, userName)
        && charSequence.length() > 0
        && ed.length() > 0
    );
  }

  /**
   * Sets the enabled flag and the matching tint together, so the button's look always follows its
   * state.
   */
  private void toggleButton(final boolean enable) {
    if (profileBinding == null) return;
    profileBinding.btnOK.setEnabled(enable);
    ViewCompat.setBackgroundTintList(profileBinding.btnOK, enable ? cslEnabledBtn : cslDisabledBtn);
  }
}
