/*
 * Checks what the analytics path started by UnityPlayerNativeActivity sends on for each
 * EventGenerator event. Events sent to Flurry are read from the FlurryAgent lines, and events that
 * are only logged are read from lines under tag flurry. startApp launches a fresh activity before
 * each test and clears the log, so every test sees only its own lines. The last test calls
 * SdkController.setAnalytics directly to check which entry arrays start Flurry.
 */
package com.example.user.storage;

import static com.brimevik.bundle2.UnityPlayerNativeActivityTest.launch;
import static com.brimevik.bundle2.UnityPlayerNativeActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ssd.analytics.EventGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class flurryTest {
    private Activity activity;

    @Before
    public void startApp() {
        activity = launch().get();
        // Clearing after launch removes the init line written at startup, so any init line a test
        // sees comes from that test.
        ShadowLog.clear();
    }

    @Test
    public void gameEventsReachFlurryWithTheirPartsInOrder() {
        // Expected names join the event kind and its arguments with dots, in parameter order; the
        // int 2 appears as "2".
        EventGenerator.generateStartSceneEvent(2, "story");
        EventGenerator.generateStartLevelEvent("forest", "3");
        EventGenerator.generateWinLevelEvent("forest", "4");
        EventGenerator.generateLevelLoseEvent("cave", "5");
        EventGenerator.generateGameOverEvent("timeout");
        EventGenerator.generateButtonClickEvent("play");
        // Both strings come first and the amount last, as in loot_consume.pack.gold.5.
        EventGenerator.generateLootConsumeEvent("pack", "gold", 5);
        EventGenerator.generateLootAppendEvent("t1", 7);
        EventGenerator.generateInAppShopButtonClickEvent();
        EventGenerator.generateInAppItemButtonClickEvent("buy", "gems");
        // The expected Flurry name spells cancelled with two l's, while the method and callback
        // use Canceled.
        EventGenerator.generateInAppPurchaseCanceledEvent("gems");
        EventGenerator.generateInAppPurchaseFailedEvent("coins");
        EventGenerator.generateInAppPurchaseCompletedEvent("skin");
        EventGenerator.generateInAppPurchaseRefundedEvent("map");
        EventGenerator.generateInAppPurchaseRestoredEvent(true);

        List<String> sent = logs("FlurryAgent");
        String[] names = {"scene_start.2.story", "level_start.forest.3", "level_win.forest.4",
                "level_lose.cave.5", "game_over.timeout", "button_click.play", "loot_consume.pack.gold.5",
                "loot_append.t1.7", "inapp_shop_button_click", "inapp_item_button_click.buy.gems",
                "inapp_purchase_cancelled.gems", "inapp_purchase_failed.coins",
                "inapp_purchase_completed.skin", "inapp_purchase_refunded.map", "inapp_purchase_restored.true"};
        for (String name : names) {
            // contains checks presence only, so the order between events is not tested. The first
            // argument names the missing event when the check fails.
            assertTrue(name, sent.contains("logEvent: " + name));
        }
    }

    @Test
    public void customEventsNameThemselvesFromTheirJson() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("key", "value");
        // A map is sent as the event custom with the map as its parameters, which HashMap's
        // toString prints as {key=value}.
        EventGenerator.generateCustomEvent(data);
        // With a custom_event_name key, the name becomes "reward." with a trailing dot, and the
        // name key is dropped from the parameters, leaving only coins=5.
        EventGenerator.generateCustomEvent("{\"custom_event_name\":\"reward\",\"coins\":5}");
        EventGenerator.generateCustomEvent("{\"custom_event_name\":\"bonus\"}");
        // Text that is not JSON falls back to the name custom with an empty map.
        EventGenerator.generateCustomEvent("not json");

        List<String> sent = logs("FlurryAgent");
        assertTrue(sent.contains("logEvent: custom {key=value}"));
        assertTrue(sent.contains("logEvent: reward. {coins=5}"));
        assertTrue(sent.contains("logEvent: bonus. {}"));
        assertTrue(sent.contains("logEvent: custom {}"));
    }

    @Test
    public void logOnlyEventsSendNothingToFlurry() {
        EventGenerator.generateAppInfoEvent("app");
        EventGenerator.generateDeviceInfoEvent("device");
        EventGenerator.generateGeoInfoEvent("geo");
        EventGenerator.generateAppInstallEvent();
        // The app-start line is expected without its data, so it has no " | start" part.
        EventGenerator.generateAppStartEvent("start");
        EventGenerator.generateEndTimedEvent("timed");
        EventGenerator.generateLogEvent("log");
        EventGenerator.generateLogEvent("log", new HashMap<String, String>());
        EventGenerator.generateLogTimedEvent("logTimed");
        EventGenerator.generateLogTimedEvent("logTimed", new HashMap<String, String>());

        List<String> lines = logs("flurry");
        String[] expected = {"onGenerateAppInfoEvent | app", "onGenerateDeviceInfoEvent | device",
                "onGenerateGeoInfoEvent | geo", "onGenerateAppInstallEvent", "onGenerateAppStartEvent",
                "onGenerateEndTimedEvent | timed", "onGenerateLogEvent1 | log", "onGenerateLogEvent2 | log",
                "onGenerateLogTimedEvent1 | logTimed", "onGenerateLogTimedEvent2 | logTimed"};
        for (String line : expected) {
            assertTrue(line, lines.contains(line));
        }
        // None of these ten events may write anything under FlurryAgent.
        assertEquals(0, logs("FlurryAgent").size());
    }

    @Test
    public void onlyASingleFlurryEntryStartsFlurry() {
        SdkController controller = new SdkController(activity);
        controller.setAnalytics(new String[]{"flurry", "flurry"}, activity);
        controller.setAnalytics(new String[]{"other"}, activity);
        // Neither two flurry entries nor a non-flurry entry may log an exact init message under
        // tag flurry.
        assertFalse(logs("flurry").contains("init"));

        controller.setAnalytics(new String[]{"flurry"}, activity);
        // A one-element array holding flurry makes FlurryAgent.init run with the configured key.
        assertEquals("init: YOUR_FLURRY_API_KEY", logs("FlurryAgent").get(0));
    }
}
