package raltalix.app.pakchat;

import android.app.Application;
import android.content.Context;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

/**
 * The application: holds the one AppLovin SDK that every screen's banner uses.
 */
public final class AdsApp extends Application {
    private AppLovinSdk appLovinSdk;

    /**
     * The cast holds only while this class is the app's Application, as AppStartTest checks.
     */
    public static AdsApp getInstance(Context context) {
        return (AdsApp) context.getApplicationContext();
    }

    /**
     * Set up for MAX on first use, then shared.
     */
    public AppLovinSdk getAppLovinSDK() {
        // On the first call only, the mediation provider is set before initializeSdk runs.
        if (appLovinSdk == null) {
            appLovinSdk = AppLovinSdk.getInstance(this);
            appLovinSdk.setMediationProvider(AppLovinMediationProvider.MAX);
            appLovinSdk.initializeSdk();
        }
        return appLovinSdk;
    }

    public int getBannerHeight() {
        return getResources().getDimensionPixelSize(R.dimen.banner_height);
    }
}
