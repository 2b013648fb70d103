package com.cydenia.cookiemakerdeluxe;

import org.junit.Test;

import java.util.Map;

/**
 * The start: the app launched from its manifest, then the three Lua globals called as a game's
 * main.lua would. Every event that reached Lua is printed, one a line.
 * Run it with: mvn -B -q test -Dtest=ExampleGame
 */
public class ExampleGame extends LaunchedApp {

    @Test
    public void mainLua() {
        call("loadAdmob", "example-banner-unit", "test");
        call("loadAdmobInterstitial", "example-interstitial-unit");
        call("loadChartboost", "example-app-id", "example-app-signature");
        idle();
        for (Map<String, Object> event : lua.runtimeEvents) {
            System.out.println(event);
        }
    }
}
