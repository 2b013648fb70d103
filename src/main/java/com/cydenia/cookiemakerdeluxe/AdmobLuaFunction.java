/*
 * Exposes a Lua function that manages one AdMob banner in the Corona overlay and reports its state
 * to Lua. The first argument is either a command ("destroy", "on_pause" or "on_resume") or an ad
 * unit id, and every case runs later on the UI thread. An ad unit id replaces any current banner
 * with a new smart banner at the top centre and loads it. It then attaches MyBannerAdListener for
 * load and click events, plus a layout listener that sends the banner's pixel height. The adView
 * and heightListener fields are shared by these steps and by destroyBanner, which tears both down
 * together.
 */
package com.cydenia.cookiemakerdeluxe;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.cydenia.utils.BL_Events;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;
import java.util.Map;

public class AdmobLuaFunction implements NamedJavaFunction {

    /**
     * The banner currently in the overlay, or null when none is shown. Commands and
     * MyBannerAdListener act on whatever this holds at the moment they run.
     */
    private AdView adView;
    /**
     * The layout listener of the current adView. It is kept so destroyBanner can unregister it
     * from that view's tree.
     */
    private ViewTreeObserver.OnGlobalLayoutListener heightListener;


    public AdmobLuaFunction() {
        super();
    }



    public String getName() {
        // Lua calls this function under this name.
        return "loadAdmob";
    }


    /**
     * Returns 0 on every path, so Lua gets no values. Outcomes arrive only as "BannerEvent"
     * runtime events.
     */
    public int invoke(LuaState luaState) {

        // Locals, not fields: the UI runnable below runs later and must see this call's arguments.
        String admob_id;
        String test_mode;
        try {
            // Argument 1 carries both commands and ad unit ids. The command words are checked
            // first, so an id spelled like a command is treated as that command.
            admob_id = luaState.checkString(1);
            // The mode is optional and defaults to "production".
            test_mode = luaState.checkString(2,"production");
        }
        catch (Exception ex) {
            // With a missing or non-string first argument, nothing is queued and the current
            // banner stays as it is.
            ex.printStackTrace();
            return 0;
        }

        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The activity is fetched again on the UI thread. If it is null, the whole command
                // is dropped.
                CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
                if(activity != null) {

                    if (admob_id.equals("destroy")) {
                        // "destroy" with no banner does nothing, since destroyBanner checks for
                        // null.
                        destroyBanner(activity);
                    }
                    else
                    if (admob_id.equals("on_pause")) {
                        // Pause and resume are ignored when no banner exists.
                        if (adView != null)
                            adView.pause();

                    }
                    else
                    if (admob_id.equals("on_resume")) {
                        if (adView != null)
                            adView.resume();
                    }
                    else { //show add
                        // A new banner takes the place of the current one, which is destroyed
                        // first, so later commands and listener callbacks reach the new one.
                        destroyBanner(activity);
                        adView = new AdView(activity);

                        // SMART_BANNER lets the SDK choose the banner size for the screen width.
                        adView.setAdSize(AdSize.SMART_BANNER);
                        adView.setAdUnitId(admob_id);

                        // The banner sits over the Corona content in the overlay FrameLayout. It
                        // is sized to its own content and centred on the top edge.
                        FrameLayout layout = activity.getOverlayView();
                        FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        layout.addView(adView, adsParams);


                        AdRequest adRequest;
                        // Only the exact string "test" marks the emulator and the listed devices
                        // as test devices. Any other mode gives a plain request.
                        if (test_mode.equals("test")) {
                            adRequest = new AdRequest.Builder()
                                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                                    .addTestDevice("0A2B7F8B427CAD924E1FDB8E32293F61")
                                    .addTestDevice("44A55CF458201FA4CA6AAAF80E38E206")
                                    .addTestDevice("A33BDA0798ED95B01260168F31059198")
                                    .addTestDevice("D693940F7F02CDD54C3D471EDC99349B")
                                    .addTestDevice("645F35ECA9BF0FB6130676E47230C029")
                                    .addTestDevice("AA1FEA3FAC56CB646AA984625DA5E27E")
                                    .addTestDevice("E0AEC91D2CEC60E0DBF8AB7462642268")
                                    .addTestDevice("08A6F690B1695B011D80077C3129874E")
                                    .addTestDevice("E19F8019991A666957743E6B54562985")
                                    .addTestDevice("CDD9A5E3DFD9423111E7C5D3BBC22734")
                                    .build();
                        } else {
                            adRequest = new AdRequest.Builder().build();
                        }


                        adView.loadAd(adRequest);

                        // The listener holds no ad of its own. It reads the adView field each time
                        // a callback runs.
                        MyBannerAdListener adListener = new MyBannerAdListener();
                        adView.setAdListener(adListener);

                        // This fires on every layout pass until the banner is destroyed, so Lua may
                        // receive "banner_height" many times. The height is in pixels.
                        heightListener = new ViewTreeObserver.OnGlobalLayoutListener()
                        {
                            @Override
                            public void onGlobalLayout()
                            {
                                // The null check covers a layout pass that arrives after adView
                                // has been cleared.
                                if (adView != null) {
                                    int h = adView.getHeight();
                                    // Height is 0 before the banner is measured, and nothing is
                                    // sent then. For example, a banner 150 pixels tall sends
                                    // provider "admob", status "banner_height" and height "150".
                                    if (h > 0) {

                                        Map<String, String> coronaEvent = new HashMap<String, String>();
                                        coronaEvent.put("provider", "admob");
                                        coronaEvent.put("status", "banner_height");
                                        coronaEvent.put("height", String.valueOf(h));
                                        BL_Events.sendRuntimeEvent("BannerEvent", coronaEvent);
                                    }

                                }
                            }

                        };
                        // Registered on the new banner's tree. destroyBanner removes it through
                        // the heightListener field before a replacement overwrites that field.
                        adView.getViewTreeObserver().addOnGlobalLayoutListener(heightListener);


                    } // end show add
                }
            }
        });


        return 0;

    }


    /** Destroys the current banner, if any, and takes it and its height listener out of the overlay. */
    private void destroyBanner(CoronaActivity activity) {
        if (adView != null) {
            adView.destroy();
            // This runs while adView still points at the old banner and before heightListener is
            // reassigned. That way the listener is detached from the same tree it was added to.
            adView.getViewTreeObserver().removeOnGlobalLayoutListener(heightListener);
            activity.getOverlayView().removeView(adView);
            // Clearing the field tells the layout listener, pause and resume, and the ad callbacks
            // that no banner is shown.
            adView = null;
        }
    }




    /**
     * Turns banner SDK callbacks into "BannerEvent" runtime events with "provider" set to "admob"
     * and a "status" value.
     */
    public class MyBannerAdListener extends AdListener {

        /**
         * Maps the four known AdMob error codes to text. Any other code yields an empty string.
         */
        private String getErrorReason(int errorCode) {
            String errorReason = "";
            switch(errorCode) {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    errorReason = "Internal error";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorReason = "Invalid request";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorReason = "Network Error";
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorReason = "No fill";
                    break;
            }
            return errorReason;
        }



        @Override
        public void onAdLoaded() {

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "loaded");
            BL_Events.sendRuntimeEvent("BannerEvent", coronaEvent);

            if (adView != null) {
                // Hiding the banner and showing it again leaves it visible. Each change of
                // visibility asks for a new layout, which runs the height listener.
                adView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "noads");
            // For example, a network failure sends status "noads" with info "Network Error".
            coronaEvent.put("info", getErrorReason(errorCode));
            BL_Events.sendRuntimeEvent("BannerEvent", coronaEvent);

        }

        @Override
        public void onAdOpened() {

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "opened");
            BL_Events.sendRuntimeEvent("BannerEvent", coronaEvent);

        }

        @Override
        public void onAdClosed() {
            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "closed");
            BL_Events.sendRuntimeEvent("BannerEvent", coronaEvent);
        }

        @Override
        public void onAdLeftApplication() {

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            // Leaving the app after a tap on the banner is reported to Lua as "clicked".
            coronaEvent.put("status", "clicked");
            BL_Events.sendRuntimeEvent("BannerEvent", coronaEvent);

        }
    }





}
