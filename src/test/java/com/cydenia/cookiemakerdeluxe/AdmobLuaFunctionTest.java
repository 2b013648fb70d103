/*
 * Checks the Lua global loadAdmob, which places an AdView in the activity's overlay: a loaded
 * banner sits at the top centre and reports "loaded" then its pixel height, a click on it opens an
 * ad reported as opened, clicked and closed, and the pause, resume and destroy commands act on the
 * newest banner only. Ad server answers and runtime events are posted to the main looper, so each
 * check of events follows idle().
 */
package com.cydenia.cookiemakerdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class AdmobLuaFunctionTest extends LaunchedApp {

    private AdView banner(int index) {
        return (AdView) activity.getOverlayView().getChildAt(index);
    }

    @Test
    public void bannerShowsAtTheTopCentreAndReportsItsHeightAndClicks() {
        call("loadAdmob", "banner-unit", "test");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner(0).getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Until this idle() runs the posted answer, the AdView has not loaded and measures 0 by 0,
        // so a height above 0 below shows the load reached the view.
        idle();

        assertEquals(List.of("loaded", "banner_height"), statuses());
        assertEquals("BannerEvent", lua.runtimeEvents.get(1).get("name"));
        assertEquals("admob", lua.runtimeEvents.get(1).get("provider"));
        assertTrue(banner(0).getHeight() > 0);
        assertEquals(String.valueOf(banner(0).getHeight()), lua.runtimeEvents.get(1).get("height"));

        // The AdView opens its ad dialog on click only once loaded and not destroyed, which the
        // idle() above ensured.
        banner(0).performClick();
        idle();
        clickAd(latestAd());
        latestAd().cancel();
        idle();
        // Skipping "banner_height" leaves the banner's lifecycle statuses, the first "loaded"
        // included.
        assertEquals(List.of("loaded", "opened", "clicked", "closed"), statuses("banner_height"));
    }

    @Test
    public void commandsReachTheNewestBannerAndWaitForOne() throws InterruptedException {
        // With no banner yet, each command must return without error and add no view.
        call("loadAdmob", "on_pause");
        call("loadAdmob", "on_resume");
        call("loadAdmob", "destroy");
        assertEquals(0, activity.getOverlayView().getChildCount());

        // As in the engine, Lua runs on its own thread: all three calls return before the UI thread acts.
        Thread luaThread = new Thread(() -> {
            call("loadAdmob", "older-unit");
            call("loadAdmob", "newest-unit");
            call("loadAdmob", "on_pause");
        });
        luaThread.start();
        luaThread.join();
        idle();
        // Two banners were asked for, yet only one stays in the overlay.
        assertEquals("the older banner is gone", 1, activity.getOverlayView().getChildCount());
        assertTrue(banner(0).isPaused());
        assertEquals("only the newest banner answers", List.of("loaded", "banner_height"), statuses());
        // Called on the test's own thread, the resume takes effect with no idle() before the
        // check.
        call("loadAdmob", "on_resume");
        assertFalse(banner(0).isPaused());

        call("loadAdmob", "destroy");
        assertEquals(0, activity.getOverlayView().getChildCount());
    }

    @Test
    public void failedLoadTellsLuaWhyByErrorCode() {
        call("loadAdmob", "");
        idle();
        // A listener of a fresh AdmobLuaFunction, not the one registered with Lua, is driven
        // directly; its events still reach lua.runtimeEvents.
        AdmobLuaFunction.MyBannerAdListener listener = new AdmobLuaFunction().new MyBannerAdListener();
        for (int errorCode : new int[] {AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_NETWORK_ERROR,
                AdRequest.ERROR_CODE_NO_FILL, 99}) {
            // 99 matches none of AdRequest's error codes.
            listener.onAdFailedToLoad(errorCode);
        }
        idle();

        assertEquals(List.of("noads", "noads", "noads", "noads", "noads"), statuses());
        // The first info comes from the empty ad unit id (ERROR_CODE_INVALID_REQUEST); codes 0, 2,
        // 3 and 99 follow in loop order, 99 giving an empty string.
        assertEquals(List.of("Invalid request", "Internal error", "Network Error", "No fill", ""),
                lua.runtimeEvents.stream().map(event -> event.get("info")).collect(Collectors.toList()));
    }
}
