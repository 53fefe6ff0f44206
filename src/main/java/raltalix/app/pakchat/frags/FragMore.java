/*
 * Shows the "more" page, with a privacy-policy link and an app grid filled by
 * MyApps.setupGridView. getRootView registers this fragment as the link's click listener, and
 * onClick opens the policy page with ACTION_VIEW.
 */
package raltalix.app.pakchat.frags;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import raltalix.app.pakchat.databinding.FragMoreBinding;
import raltalix.app.pakchat.tools.MyApps;

public final class FragMore extends BaseFragment implements View.OnClickListener {
  private FragMoreBinding moreBinding;

  @Override
  protected View getRootView(final LayoutInflater inflater, final ViewGroup container) {
    if (moreBinding == null) moreBinding = FragMoreBinding.inflate(inflater, container, false);
    // The listener and grid setup run each time the view is requested, including when the binding
    // is reused.
    moreBinding.tvPolicy.setOnClickListener(this);
    MyApps.setupGridView(moreBinding.gvMyApps);
    return moreBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {}

  @Override
  public void onClick(final View v) {
    // Matches by identity against the bound view, so only the policy text triggers the page.
    if (v == moreBinding.tvPolicy) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy-policy.md")));
    }
  }
}
