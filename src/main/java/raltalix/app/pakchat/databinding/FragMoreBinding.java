/*
 * Inflates the "more" fragment layout, which has a ScrollView root, and binds its app grid and
 * policy text view to public final fields. bind checks both ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package raltalix.app.pakchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltalix.app.pakchat.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridView gvMyApps;

  @NonNull
  public final MaterialTextView tvPolicy;

  private FragMoreBinding(@NonNull ScrollView rootView, @NonNull GridView gvMyApps,
      @NonNull MaterialTextView tvPolicy) {
    this.rootView = rootView;
    this.gvMyApps = gvMyApps;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMoreBinding bind(@NonNull View rootView) {
    int id;
    // The grid is checked before the policy text, so if both are missing only the grid's id
    // appears in the error.
    missingId: {
      id = R.id.gvMyApps;
      GridView gvMyApps = ViewBindings.findChildViewById(rootView, id);
      if (gvMyApps == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      MaterialTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed. Casting the root to ScrollView ties this
      // binding to a layout with that root type.
      return new FragMoreBinding((ScrollView) rootView, gvMyApps, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
