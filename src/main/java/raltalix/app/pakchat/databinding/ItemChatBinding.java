/*
 * Holds typed references to the views of the item_chat layout, whose root is a FrameLayout. Both
 * inflate overloads inflate the layout and pass its root to bind. Bind looks up each required
 * child by ID in a fixed order and builds an instance only when all eight are found. Callers then
 * read the public view fields, or use getRoot to place the row in a list or container.
 */
package raltalix.app.pakchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltalix.app.pakchat.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvBody;

  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat msgContainer;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSysMsg;

  @NonNull
  public final MaterialTextView tvText;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already been checked as non-null.
   */
  private ItemChatBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvBody,
      @NonNull MaterialCardView cvIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayoutCompat msgContainer, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvSysMsg, @NonNull MaterialTextView tvText,
      @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.cvBody = cvBody;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.msgContainer = msgContainer;
    this.tvName = tvName;
    this.tvSysMsg = tvSysMsg;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes the parent only so the root's layout
    // params are built for it; attaching, when asked, is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being attempted, so the error path after the block can name the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the first
    // missing view stops binding and later IDs are never checked.
    missingId: {
      id = R.id.cvBody;
      MaterialCardView cvBody = ViewBindings.findChildViewById(rootView, id);
      if (cvBody == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.msgContainer;
      LinearLayoutCompat msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSysMsg;
      MaterialTextView tvSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsg == null) {
        break missingId;
      }

      id = R.id.tvText;
      MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemChatBinding((FrameLayout) rootView, cvBody, cvIcon, ivIcon, msgContainer,
          tvName, tvSysMsg, tvText, tvTime);
    }
    // Turns the numeric ID into its full resource name for the message, in the form
    // package:id/tvTime when tvTime is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException that names only that first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
