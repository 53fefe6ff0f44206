/*
 * Inflates the start screen layout and binds its ad container, fragment container and holder, and
 * three tab labels to public final fields. inflate builds the view tree, then bind resolves each
 * required id in order. bind throws a NullPointerException naming the first id it cannot find. The
 * root must be a FrameLayout.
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

import com.google.android.material.textview.MaterialTextView;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final LinearLayoutCompat fragHolder;

  @NonNull
  public final MaterialTextView tabGroups;

  @NonNull
  public final MaterialTextView tabMore;

  @NonNull
  public final MaterialTextView tabProfile;

  /**
   * Private; bind is the single entry point and calls this only once all six child views exist.
   */
  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout fragContainer, @NonNull LinearLayoutCompat fragHolder,
      @NonNull MaterialTextView tabGroups, @NonNull MaterialTextView tabMore,
      @NonNull MaterialTextView tabProfile) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.fragContainer = fragContainer;
    this.fragHolder = fragHolder;
    this.tabGroups = tabGroups;
    this.tabMore = tabMore;
    this.tabProfile = tabProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params of the parent's type; the separate
    // addView then attaches the root with those params.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and a break carries the current id to the error path below the
    // block.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fragContainer;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.fragHolder;
      LinearLayoutCompat fragHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragHolder == null) {
        break missingId;
      }

      id = R.id.tabGroups;
      MaterialTextView tabGroups = ViewBindings.findChildViewById(rootView, id);
      if (tabGroups == null) {
        break missingId;
      }

      id = R.id.tabMore;
      MaterialTextView tabMore = ViewBindings.findChildViewById(rootView, id);
      if (tabMore == null) {
        break missingId;
      }

      id = R.id.tabProfile;
      MaterialTextView tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      return new ActivityStartBinding((FrameLayout) rootView, adContainer, fragContainer,
          fragHolder, tabGroups, tabMore, tabProfile);
    }
    // Builds the message from the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
