/*
 * Stand-in for the Chartboost SDK (ad service, not served by a registry): one shared instance that
 * keeps its ids and delegate, caches a placeholder interstitial (empty ids fail to load) and shows
 * it as the plain ad dialog.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;

import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdDialog;

public final class Chartboost {
    private static final String DEFAULT_LOCATION = "Default";
    private static Chartboost sharedChartboost;

    private Activity activity;
    private String appId;
    private String appSignature;
    private ChartboostDelegate delegate;
    private Dialog interstitial;

    public interface CBAgeGateConfirmation {
    }

    public static Chartboost sharedChartboost() {
        if (sharedChartboost == null) {
            sharedChartboost = new Chartboost();
        }
        return sharedChartboost;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        this.activity = activity;
        this.appId = appId;
        this.appSignature = appSignature;
        this.delegate = delegate;
    }

    public void onStart(Activity activity) {
        this.activity = activity;
    }

    public void cacheInterstitial(String location) {
        cache(location);
    }

    public void showInterstitial() {
        String location = DEFAULT_LOCATION;
        if (!cache(location) || !delegate.shouldDisplayInterstitial(location)) {
            return;
        }
        interstitial = AdDialog.show(activity, () -> delegate.didShowInterstitial(location), () -> {
            delegate.didClickInterstitial(location);
            interstitial.dismiss();
            delegate.didDismissInterstitial(location);
        }, () -> {
            delegate.didCloseInterstitial(location);
            delegate.didDismissInterstitial(location);
        });
    }

    /** Caches an interstitial for location; true when one is cached. */
    private boolean cache(String location) {
        if (!delegate.shouldRequestInterstitial(location)) {
            return false;
        }
        if (appId.isEmpty() || appSignature.isEmpty()) {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNAL);
            return false;
        }
        delegate.didCacheInterstitial(location);
        return true;
    }
}
