/*
 * Exposes a Lua function that loads an AdMob interstitial and shows it as soon as it has loaded,
 * then reports each stage back to Lua. invoke reads the ad unit id and the mode from the Lua
 * stack, posts the work to the Android UI thread and returns at once, so the ad arrives later. On
 * that thread it builds a new interstitial in the shared field and attaches a MyAdListener. That
 * listener keeps the same instance and turns SDK callbacks into "InterstitialEvent" runtime events
 * keyed by provider and status.
 */
package com.cydenia.cookiemakerdeluxe;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.cydenia.utils.BL_Events;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;
import java.util.Map;

public class AdmobInterstitialLuaFunction implements NamedJavaFunction {

    /**
     * Holds the latest interstitial made by invoke. A listener reads it only at the moment that
     * listener is constructed.
     */
    private InterstitialAd interstitial;


    public AdmobInterstitialLuaFunction() {
        super();
    }



    /**
     * Lua calls this function by the name returned here.
     */
    public String getName() {
        return "loadAdmobInterstitial";
    }


    /**
     * Returns 0 on every path, so Lua gets no return values. Results reach Lua only through the
     * runtime events sent by the listener.
     */
    public int invoke(LuaState luaState) {

        // Locals, not fields: the UI runnable below runs later and must see this call's arguments.
        String admob_id;
        String test_mode;
        try {
            admob_id = luaState.checkString(1);
            // Argument 2 is optional and defaults to "production". Argument 1 is required.
            test_mode = luaState.checkString(2,"production");
        }
        catch (Exception ex) {
            // A missing or non-string ad unit id ends up here. The trace is printed and no ad is
            // requested.
            ex.printStackTrace();
            return 0;
        }

        // The ad objects are created and loaded on the UI thread. This call only queues that work.
        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The activity is fetched again when the runnable runs. If it is null by then,
                // nothing is loaded and no event is ever sent for this call.
                CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
                if(activity != null) {


                    // Each call replaces this field. Each listener keeps the ad it was made for, so
                    // its callbacks act on that interstitial.
                    interstitial = new InterstitialAd(activity);
                    interstitial.setAdUnitId(admob_id);

                    AdRequest adRequest;

                    // Only the exact, case-sensitive "test" picks test requests. "Test", the
                    // default "production" or any other text gives a plain request.
                    if (test_mode.equals("test")) {
                        // A test request marks the emulator and a fixed list of device ids as test
                        // devices.
                        adRequest = new AdRequest.Builder()
                                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                                .addTestDevice("0A2B7F8B427CAD924E1FDB8E32293F61")
                                .addTestDevice("44A55CF458201FA4CA6AAAF80E38E206")
                                .addTestDevice("69A10ACD84E362CB5E9F4E0BCF090CAE")
                                .addTestDevice("A33BDA0798ED95B01260168F31059198")
                                .addTestDevice("D693940F7F02CDD54C3D471EDC99349B")
                                .addTestDevice("645F35ECA9BF0FB6130676E47230C029")
                                .addTestDevice("AA1FEA3FAC56CB646AA984625DA5E27E")
                                .addTestDevice("E0AEC91D2CEC60E0DBF8AB7462642268")
                                .addTestDevice("08A6F690B1695B011D80077C3129874E")
                                .addTestDevice("E19F8019991A666957743E6B54562985")
                                .addTestDevice("CDD9A5E3DFD9423111E7C5D3BBC22734")
                                .build();
                    }
                    else {
                        adRequest = new AdRequest.Builder().build();
                    }

                    interstitial.loadAd(adRequest);

                    // The listener copies the interstitial field when it is constructed. It must
                    // therefore be made after the assignment above, so that it holds this call's
                    // ad.
                    MyAdListener adListener = new MyAdListener();
                    interstitial.setAdListener(adListener);


                }

            }
        });


        return 0;

    }




    /**
     * Each instance serves one interstitial. It reports that ad's lifecycle to Lua as an
     * "InterstitialEvent" map with "provider" set to "admob" and a "status" value.
     */
    public class MyAdListener extends AdListener {

        // The ad this listener was made for; the outer field moves on with the next call.
        private final InterstitialAd interstitial = AdmobInterstitialLuaFunction.this.interstitial;

        /**
         * Maps the four known AdMob error codes to text. Any other code gives an empty string, so
         * "info" is still sent but blank.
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
            // The ad is shown right when it loads, so Lua never has to call show. show runs only
            // if isLoaded reports true, but the "loaded" event is sent either way.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "loaded");
            BL_Events.sendRuntimeEvent( "InterstitialEvent", coronaEvent);

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "noads");
            // For example, a no-fill failure sends status "noads" with info "No fill".
            coronaEvent.put("info", getErrorReason(errorCode));
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);

        }

        @Override
        public void onAdOpened() {

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "opened");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);

        }

        @Override
        public void onAdClosed() {
            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            coronaEvent.put("status", "closed");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);
        }

        @Override
        public void onAdLeftApplication() {

            Map<String, String> coronaEvent = new HashMap<String, String>();
            coronaEvent.put("provider", "admob");
            // Leaving the app after a tap on the ad is reported to Lua as "clicked".
            coronaEvent.put("status", "clicked");
            BL_Events.sendRuntimeEvent("InterstitialEvent", coronaEvent);

        }
    }





}
