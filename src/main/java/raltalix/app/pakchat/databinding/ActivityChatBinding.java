/*
 * Inflates the chat screen layout and resolves its five required child views into public final
 * fields, so callers get typed access without further lookups. Both inflate overloads end in bind.
 * bind checks each id in a fixed order and throws a NullPointerException naming the first view
 * that is absent. The layout root must also be a FrameLayout, or the cast in bind fails.
 */
package raltalix.app.pakchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltalix.app.pakchat.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FloatingActionButton btnOK;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final LinearLayoutCompat msgContainer;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FloatingActionButton btnOK, @NonNull TextInputEditText etMessage,
      @NonNull LinearLayoutCompat msgContainer, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnOK = btnOK;
    this.etMessage = etMessage;
    this.msgContainer = msgContainer;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. Only the path where every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnOK;
      FloatingActionButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.msgContainer;
      LinearLayoutCompat msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new ActivityChatBinding((FrameLayout) rootView, adContainer, btnOK, etMessage,
          msgContainer, rvItems);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
