/*
 * Base for fragments that finds a Context and its Resources before the subclass builds its view,
 * then leaves view creation to getRootView. onCreate tries the fragment's context and then the
 * activity. If both were null, onCreateView tries again through a longer chain, so the context is
 * set before getRootView runs, and subclasses read it through getAwaisomeContext.
 */
package raltalix.app.pakchat.frags;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
  private Resources resources;
  private Context context;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (context == null) context = getContext();
    if (context == null) context = getActivity();
  }

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    if (context == null) context = getContext();
    // Fallback order is fragment context, container, activity, then the inflater's context as last
    // resort.
    if (context == null && container != null) context = container.getContext();
    if (context == null) context = getActivity();
    if (context == null) context = inflater.getContext();
    // Resources are taken again on every onCreateView from whichever context was found.
    resources = context.getResources();

    return getRootView(inflater, container);
  }

  /**
   * Returns null until onCreateView has run at least once.
   */
  protected Resources getAwaisomeResources() {
    return resources;
  }

  protected Context getAwaisomeContext() {
    return context;
  }

  protected abstract View getRootView(LayoutInflater inflater, ViewGroup container);
}
