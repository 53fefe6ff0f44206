/*
 * Shows the group entries and opens the Chat activity for the one tapped. When the view is
 * created, each child of contentPanel is tagged with its zero-based position and given this
 * fragment as click listener. onClick reads that tag back and passes it to Chat as the "index"
 * extra.
 */
package raltalix.app.pakchat.frags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import raltalix.app.pakchat.activities.Chat;
import raltalix.app.pakchat.databinding.FragGroupsBinding;

public final class FragGroups extends BaseFragment implements View.OnClickListener {
  private FragGroupsBinding groupsBinding;

  @Override
  protected View getRootView(final LayoutInflater inflater, final ViewGroup container) {
    // The binding is kept and reused when the view is created again, so inflation happens only the
    // first time.
    if (groupsBinding == null) groupsBinding = FragGroupsBinding.inflate(inflater, container, false);
    return groupsBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
    if (groupsBinding == null) groupsBinding = FragGroupsBinding.bind(view);

    final LinearLayoutCompat contentPanel = groupsBinding.contentPanel;

    int index = contentPanel.getChildCount();
    // The loop runs from last child to first, but each tag is the child's own position, so three
    // children are tagged 2, 1 and 0 whatever the order.
    while (--index >= 0) {
      final View v = contentPanel.getChildAt(index);
      v.setTag(index);
      v.setOnClickListener(this);
    }
  }

  @Override
  public void onClick(final View v) {
    final Context context = getAwaisomeContext();
    final Object data = v.getTag();
    // Only LinearLayoutCompat children carrying a numeric tag open a chat; any other view is
    // ignored.
    if (v instanceof LinearLayoutCompat && data instanceof Number) {
      int index = ((Number) data).intValue();
      ActivityCompat.startActivity(context, new Intent(context, Chat.class).putExtra("index", index), null);
    }
  }
}
