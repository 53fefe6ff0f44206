/*
 * Inflates the groups fragment layout, whose root is a ScrollView, and binds its single
 * contentPanel child. bind throws a NullPointerException naming contentPanel's id if that view is
 * absent.
 */
package raltalix.app.pakchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltalix.app.pakchat.R;

public final class FragGroupsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat contentPanel;

  private FragGroupsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat contentPanel) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentPanel;
      LinearLayoutCompat contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-view error, if the layout's
      // root is not a ScrollView.
      return new FragGroupsBinding((ScrollView) rootView, contentPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
