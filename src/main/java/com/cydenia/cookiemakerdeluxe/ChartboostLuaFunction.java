/*
 * Exposes a Lua function that sets up Chartboost once and asks it to show an interstitial. It
 * relays the SDK's interstitial callbacks to Lua as "InterstitialEvent" runtime events with
 * "provider" set to "chartboost". invoke reads the app id and signature, then on the UI thread
 * creates the shared Chartboost instance on the first call only. On every call it starts
 * Chartboost for the activity and requests an interstitial. The delegate allows each request and
 * display, sends loaded, noads, opened, clicked and closed events, and caches a fresh interstitial
 * for the same location after one is dismissed. The more-apps callbacks report nothing.
 */
package com.cydenia.cookiemakerdeluxe;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.cydenia.utils.BL_Events;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;
import java.util.Map;

public class ChartboostLuaFunction implements NamedJavaFunction {

    /**
     * The shared Chartboost instance. It stays null until the first invoke runs on the UI thread,
     * and the delegate uses it to cache the next ad.
     */
    private Chartboost cb;

    // Setup a delegate for callback notifications.
    private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

        // Returning true lets the SDK request and display interstitials at every location without
        // any check here.
        @Override
        public boolean shouldRequestInterstitial(String location) {
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return true;
        }

        @Override
        public void didCacheInterstitial(String location) {
            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "chartboost");
            coronaEvent.put("status", "loaded");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "chartboost");
            coronaEvent.put("status", "noads");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);
        }

        @Override
        public void didDismissInterstitial(String location) {
            // Right after an interstitial is dismissed, another is cached for the same location.
            // cb is assigned before onCreate hands this delegate to the SDK, so it is set by the
            // time this runs.
            cb.cacheInterstitial(location);
        }

        @Override
        public void didCloseInterstitial(String location) {
            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "chartboost");
            coronaEvent.put("status", "closed");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);
        }

        @Override
        public void didClickInterstitial(String location) {
            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "chartboost");
            coronaEvent.put("status", "clicked");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);
        }

        @Override
        public void didShowInterstitial(String location) {
            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "chartboost");
            coronaEvent.put("status", "opened");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);

        }

        // More-apps requests and displays are all allowed, and their callbacks below send nothing
        // to Lua.
        @Override
        public boolean shouldDisplayLoadingViewForMoreApps() {
            return true;
        }

        @Override
        public boolean shouldRequestMoreApps() {
            return true;
        }

        @Override
        public boolean shouldDisplayMoreApps() {
            return true;
        }

        @Override
        public void didFailToLoadMoreApps(CBError.CBImpressionError error) {

        }

        @Override
        public void didCacheMoreApps() {

        }

        @Override
        public void didDismissMoreApps() {

        }

        @Override
        public void didCloseMoreApps() {

        }

        @Override
        public void didClickMoreApps() {

        }

        @Override
        public void didShowMoreApps() {
        }

        // Allows interstitials during the app's first session as well.
        public boolean shouldRequestInterstitialsInFirstSession () {
            return true;
        }

        @Override
        public boolean shouldPauseClickForConfirmation (Chartboost.CBAgeGateConfirmation callback) {
            // Returning false lets a click go through without pausing for an age-gate
            // confirmation.
            return false;
        }

        @Override
        public void didFailToRecordClick (String uri, CBError.CBClickError error) {
        }
    };



    public ChartboostLuaFunction() {
        super();
    }






    public String getName() {
        return "loadChartboost";
    }






    /**
     * Returns 0 on every path, so Lua gets no values. Results arrive only as the delegate's
     * events.
     */
    public int invoke(LuaState luaState) {

        // Locals, not fields: the UI runnable below runs later and must see this call's arguments.
        String chartboost_appid;
        String chartboost_appsignature;
        try {

            chartboost_appid = luaState.checkString(1);
            // Both arguments are required. If either is missing or not a string, the exception is
            // caught below and nothing is queued.
            chartboost_appsignature = luaState.checkString(2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }


        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
                // The activity is fetched again on the UI thread. If it is null, nothing is
                // started or shown.
                if(activity != null) {

                    // Setup happens only on the first call. Ids passed on later calls never reach
                    // Chartboost.
                    if (cb == null) {
                        cb = Chartboost.sharedChartboost();
                        cb.onCreate(activity, chartboost_appid, chartboost_appsignature, chartBoostDelegate);
                    }
                    // onStart and showInterstitial run on every call, including the first one,
                    // directly after onCreate.
                    cb.onStart(activity);
                    // Whether an ad appears is reported only through the delegate, as "opened",
                    // "noads" or later "closed" and "clicked" events.
                    cb.showInterstitial();
                }

            }
        });

        return 0;

    }





}
