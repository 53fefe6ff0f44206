/*
 * Inflates the profile fragment layout, whose root is a LinearLayoutCompat, and binds an action
 * button, an icon card, an icon image and a text field to public final fields. The two inflate
 * overloads funnel into bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first missing view.
 */
package raltalix.app.pakchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltalix.app.pakchat.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatingActionButton btnOK;

  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final AppCompatImageView ivIcon;

  private FragProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton btnOK, @NonNull MaterialCardView cvIcon,
      @NonNull TextInputEditText etMessage, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.cvIcon = cvIcon;
    this.etMessage = etMessage;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.frag_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves the id of the missing view for the
    // error below.
    missingId: {
      id = R.id.btnOK;
      FloatingActionButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with another root type fails here with
      // ClassCastException.
      return new FragProfileBinding((LinearLayoutCompat) rootView, btnOK, cvIcon, etMessage,
          ivIcon);
    }
    // Translates the stored id into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
