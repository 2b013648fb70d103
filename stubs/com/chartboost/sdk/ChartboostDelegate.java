/* Stand-in for the Chartboost SDK's ChartboostDelegate (ad service, not served by a registry). */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Chartboost's callbacks: shouldRequestInterstitial and shouldDisplayInterstitial gate caching and
 * showing; the did methods report outcomes.
 */
public interface ChartboostDelegate {
    boolean shouldRequestInterstitial(String location);

    boolean shouldDisplayInterstitial(String location);

    void didCacheInterstitial(String location);

    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

    void didDismissInterstitial(String location);

    void didCloseInterstitial(String location);

    void didClickInterstitial(String location);

    void didShowInterstitial(String location);

    boolean shouldDisplayLoadingViewForMoreApps();

    boolean shouldRequestMoreApps();

    boolean shouldDisplayMoreApps();

    void didFailToLoadMoreApps(CBError.CBImpressionError error);

    void didCacheMoreApps();

    void didDismissMoreApps();

    void didCloseMoreApps();

    void didClickMoreApps();

    void didShowMoreApps();

    boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation callback);

    void didFailToRecordClick(String uri, CBError.CBClickError error);
}
