/*
 * Checks the Lua global loadChartboost: each call caches and shows an interstitial, reporting
 * loaded, opened and then closed or clicked, with a further "loaded" after the ad goes away; an
 * empty app id gives a single "noads" event with no info field and no dialog.
 */
package com.cydenia.cookiemakerdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class ChartboostLuaFunctionTest extends LaunchedApp {

    @Test
    public void setsUpOnceThenShowsAndReportsEachCall() {
        call("loadChartboost", "app-id", "app-signature");
        idle();
        latestAd().cancel();
        idle();
        // Cancelling the dialog reports "closed"; the last "loaded" comes after it.
        assertEquals(List.of("loaded", "opened", "closed", "loaded"), statuses());

        // The second call's ids do not reach Chartboost: empty ones would fail to load.
        call("loadChartboost", "", "");
        idle();
        // The click dismisses the dialog instead of cancelling it, so "clicked" takes the place of
        // "closed".
        clickAd(latestAd());
        assertEquals(List.of("loaded", "opened", "closed", "loaded", "loaded", "opened", "clicked", "loaded"),
                statuses());
        // Events 0 to 3 are the first call's, so index 6 is the second call's third event,
        // "clicked".
        assertEquals(Map.of("name", "InterstitialEvent", "provider", "chartboost", "status", "clicked"),
                lua.runtimeEvents.get(6));
    }

    @Test
    public void emptyAppIdGivesNoadsWithoutInfo() {
        call("loadChartboost", "", "app-signature");
        idle();

        assertEquals(List.of(Map.of("name", "InterstitialEvent", "provider", "chartboost", "status", "noads")),
                lua.runtimeEvents);
        assertNull(latestAd());
    }
}
