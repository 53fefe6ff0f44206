/*
 * Base for screens that draw edge to edge and show a banner ad in an optional adContainer frame.
 * After the subclass's onCreate has set the layout, onPostCreate calls refreshAdView, which does
 * anything only when getAdId returns a non-empty id; the default returns null, so no banner is
 * built. The activity keeps the banner in maxAdView and registers itself as its listener. The
 * listener callbacks here do nothing, so subclasses may override them.
 */
package raltalix.app.pakchat.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import raltalix.app.pakchat.AdsApp;
import raltalix.app.pakchat.R;
import raltalix.app.pakchat.tools.Utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public abstract class BaseActivity extends AppCompatActivity implements MaxAdViewAdListener {
    protected MaxAdView maxAdView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars, so subclasses such as Chat must pad their own
        // views from the window insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs here instead of in onCreate because findViewById can only find adContainer once the
        // subclass has called setContentView.
        this.refreshAdView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void refreshAdView() {
        final FrameLayout container = findViewById(R.id.adContainer);
        final String adId = this.getAdId();
        if (container != null && !Utils.isEmpty(adId)) {
            final int childCount = container.getChildCount();
            MaxAdView maxAd = this.maxAdView;
            boolean reuseAdView = maxAd != null;
            // a detached banner can't be reused, drop it
            if (reuseAdView && (!maxAd.isAttachedToWindow() || maxAd.getWindowToken() == null)) {
                // Any exception from destroying the stale banner is swallowed so the refresh still
                // goes on to find or build another one.
                try {
                    maxAd.destroy();
                } catch (Exception e) {
                    // ignore it
                }
                reuseAdView = false;
                maxAd = null;
            }
            // keep an existing banner in the container and remove everything else
            if (maxAd == null && childCount > 0) {
                // Walks children from last to first so removeViewAt does not shift indices still
                // to be visited; if several MaxAdView children exist, none is removed and the one
                // with the lowest index ends up in maxAd.
                for (int i = childCount - 1; i >= 0; i--) {
                    final View child = container.getChildAt(i);
                    if (child instanceof MaxAdView) {
                        maxAd = (MaxAdView) child;
                        reuseAdView = true;
                    } else {
                        container.removeViewAt(i);
                    }
                }
            }
            final AdsApp adsApp = AdsApp.getInstance(this);
            // Only a newly created banner is added to the container; a reused one is reconfigured
            // and reloaded where it is.
            boolean initialLayout = !reuseAdView;
            if (initialLayout) {
                maxAd = new MaxAdView(adId, MaxAdFormat.BANNER, adsApp.getAppLovinSDK(), this);
            }
            maxAd.setListener(this);
            ViewGroup.LayoutParams layoutParams = maxAd.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adsApp.getBannerHeight());
            }
            // The height is set even on existing params so a reused banner also follows
            // getBannerHeight.
            layoutParams.height = adsApp.getBannerHeight();
            maxAd.setLayoutParams(layoutParams);
            if (initialLayout) container.addView(maxAd, layoutParams);
            // Every refresh reloads the banner, whether reused or new.
            maxAd.loadAd();
            this.maxAdView = maxAd;
        }
    }

    /**
     * Subclasses return their ad unit id here; null or empty makes refreshAdView do nothing.
     */
    protected String getAdId() {
        return null;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError e) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError e) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
