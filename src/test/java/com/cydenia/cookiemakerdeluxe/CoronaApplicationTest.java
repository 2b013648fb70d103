/*
 * Checks that the Application registers loadAdmob, loadAdmobInterstitial and loadChartboost as Lua
 * globals, and that BL_Events delivers a Runtime event only once the runtime has run its queued
 * task.
 */
package com.cydenia.cookiemakerdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydenia.utils.BL_Events;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class CoronaApplicationTest extends LaunchedApp {

    @Test
    public void registersTheThreeGlobalsWhichDoNothingWithoutTheirArguments() {
        // Each call lacks an argument the full calls in the other tests pass; none may throw, send
        // an event, add a view or open a dialog.
        call("loadAdmob");
        call("loadAdmobInterstitial");
        call("loadChartboost", "app id");
        idle();

        assertEquals(List.of(), lua.runtimeEvents);
        assertEquals(0, activity.getOverlayView().getChildCount());
        assertNull(latestAd());
    }

    @Test
    public void eventReachesLuaOnceTheRuntimeHasRunItsTask() {
        BL_Events.sendRuntimeEvent("BannerEvent", Map.of("provider", "admob", "status", "loaded"));
        // At this point the event task is only queued on the main looper, so Lua has seen nothing.
        assertEquals(List.of(), lua.runtimeEvents);

        idle();
        assertEquals(List.of(Map.of("name", "BannerEvent", "provider", "admob", "status", "loaded")),
                lua.runtimeEvents);
    }
}
