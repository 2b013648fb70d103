/*
 * Checks the Lua global loadAdmobInterstitial: an empty ad unit id gives a "noads" event with info
 * "Invalid request" and no dialog, while a real unit's ad, once loaded and shown, reports opened,
 * clicked and closed to Lua as admob InterstitialEvents.
 */
package com.cydenia.cookiemakerdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import org.junit.Test;

import java.util.List;

public class AdmobInterstitialLuaFunctionTest extends LaunchedApp {

    @Test
    public void interstitialShowsOnceLoadedAndReports() {
        call("loadAdmobInterstitial", "");
        idle();
        assertNull(latestAd());
        assertEquals("Invalid request", lua.runtimeEvents.get(0).get("info"));

        call("loadAdmobInterstitial", "interstitial-unit", "test");
        idle();
        Dialog ad = latestAd();
        clickAd(ad);
        // Cancelling the dialog is what the ad listener hears as onAdClosed; the click before it
        // is onAdLeftApplication, reported as "clicked".
        ad.cancel();
        idle();

        assertEquals(List.of("noads", "loaded", "opened", "clicked", "closed"), statuses());
        // Index 4 is the fifth and last event, the "closed" one.
        assertEquals("InterstitialEvent", lua.runtimeEvents.get(4).get("name"));
        assertEquals("admob", lua.runtimeEvents.get(4).get("provider"));
    }
}
