/*
 * Initialises the Flurry agent and forwards game events raised through EventGenerator to it. The
 * constructor calls FlurryAgent.init with mFluryId and then registers eventsListener. Every
 * listener callback writes a debug log; most also call FlurryAgent.logEvent with a name built by
 * joining a constant prefix and the callback's arguments with dots. The app, device, geo, install,
 * app start, end timed and generic log callbacks only log. The custom string callback parses JSON
 * into an event name and a parameter map.
 */
package com.example.user.storage;

import android.app.Activity;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.ssd.analytics.EventGenerator;
import com.ssd.analytics.EventsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class flurry {
    /**
     * API key handed to FlurryAgent.init in the constructor.
     */
    private String mFluryId = "YOUR_FLURRY_API_KEY";

    private static final String TAG = "flurry";

    /**
     * Flurry use api key length equals 20
     */
    private static final int FLURRY_API_KEY_LENGTH = 20;

    /**
     * Name of event app_start.
     */
    public static final String APP_START_EVENT_NAME = "app_start";

    /**
     * Name of event scene_start.
     */
    public static final String START_SCENE_EVENT_NAME = "scene_start";

    /**
     * Name of event level_start.
     */
    public static final String LEVEL_START_EVENT_NAME = "level_start";

    /**
     * Name of event level_win.
     */
    public static final String LEVEL_WIN_EVENT_NAME = "level_win";

    /**
     * Name of event level_lose.
     */
    public static final String LEVEL_LOSE_EVENT_NAME = "level_lose";

    /**
     * Name of event game_over.
     */
    public static final String GAME_OVER_EVENT_NAME = "game_over";

    /**
     * Name of event button_click.
     */
    public static final String BUTTON_CLICK_EVENT_NAME = "button_click";

    /**
     * Name of event loot_consume.
     */
    public static final String LOOT_CONSUME_EVENT_NAME = "loot_consume";

    /**
     * Name of event loot_append.
     */
    public static final String LOOT_APPEND_EVENT_NAME = "loot_append";

    /**
     * Name of event inapp_shop_button_click.
     */
    public static final String IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME = "inapp_shop_button_click";

    /**
     * Name of event inapp_item_button_click.
     */
    public static final String IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME = "inapp_item_button_click";

    /**
     * Name of event inapp_purchase_cancelled.
     */
    public static final String IN_APP_PURCHASE_CANCELED_EVENT_NAME = "inapp_purchase_cancelled";

    /**
     * Name of event inapp_purchase_failed.
     */
    public static final String IN_APP_PURCHASE_FAILED_EVENT_NAME = "inapp_purchase_failed";

    /**
     * Name of event inapp_purchase_completed.
     */
    public static final String IN_APP_PURCHASE_COMPLETED_EVENT_NAME = "inapp_purchase_completed";

    /**
     * Name of event inapp_purchase_restored.
     */
    public static final String IN_APP_PURCHASE_RESTORED_EVENT_NAME = "inapp_purchase_restored";

    /**
     * Name of event inapp_purchase_refunded.
     */
    public static final String IN_APP_PURCHASE_REFUNDED_EVENT_NAME = "inapp_purchase_refunded";

    /**
     * Name of event custom.
     */
    public static final String CUSTOM_EVENT = "custom";

    /**
     * Field in event data containing inner event identifier
     */
    public static final String FIELD_INNER_ID = "inner_id";

    /**
     * Package-private, so only classes in this package, such as SdkController, can construct it.
     * The agent is initialised before the listener is added, so any logEvent made from a callback
     * comes after init.
     */
    flurry(Activity activity) {
        Log.d(TAG, "init");
        FlurryAgent.init(activity, mFluryId);
        EventGenerator.addAnalyticsListener(eventsListener);

    }

    /**
     * Field initialisers run before the constructor body, so this listener is already non-null
     * when the constructor registers it.
     */
    private EventsListener eventsListener = new EventsListener() {
        // This callback and the two after it pass the data to the debug log only, with no Flurry
        // call.
        public void onGenerateAppInfoEvent(String eventData) {
            Log.d(TAG, "onGenerateAppInfoEvent | " + eventData);
        }

        public void onGenerateDeviceInfoEvent(String eventData) {
            Log.d(TAG, "onGenerateDeviceInfoEvent | " + eventData);
        }

        public void onGenerateGeoInfoEvent(String eventData) {
            Log.d(TAG, "onGenerateGeoInfoEvent | " + eventData);
        }

        public void onGenerateAppInstallEvent() {
            Log.d(TAG, "onGenerateAppInstallEvent");

        }

        // eventData is neither logged nor sent.
        public void onGenerateAppStartEvent(String eventData) {
            Log.d(TAG, "onGenerateAppStartEvent");

        }

        public void onGenerateStartSceneEvent(int scene, String sceneMode) {
            Log.d(TAG, "onGenerateStartSceneEvent");

            Log.d(TAG, START_SCENE_EVENT_NAME + " | " + scene + " | " + sceneMode);
            // Example: scene 3 with mode "menu" is logged to Flurry as "scene_start.3.menu".
            FlurryAgent.logEvent(START_SCENE_EVENT_NAME + "." + scene + "." + sceneMode);
        }

        public void onGenerateStartLevelEvent(String levelName, String level) {
            Log.d(TAG, "onGenerateStartLevelEvent");
            // The debug log shows only the name, while the Flurry event name still carries both
            // arguments, e.g. "level_start.forest.2".
            Log.d(TAG, LEVEL_START_EVENT_NAME);

            FlurryAgent.logEvent(LEVEL_START_EVENT_NAME + "." + levelName + "." + level);
        }

        public void onGenerateWinLevelEvent(String levelName, String level) {
            Log.d(TAG, "onGenerateWinLevelEvent");

            Log.d(TAG, LEVEL_WIN_EVENT_NAME + " | " + levelName + " | " + level);
            FlurryAgent.logEvent(LEVEL_WIN_EVENT_NAME + "." + levelName + "." + level);
        }

        public void onGenerateLevelLoseEvent(String levelName, String level) {
            Log.d(TAG, "onGenerateLevelLoseEvent");

            Log.d(TAG, LEVEL_LOSE_EVENT_NAME + " | " + levelName + " | " + level);
            FlurryAgent.logEvent(LEVEL_LOSE_EVENT_NAME + "." + levelName + "." + level);
        }

        public void onGenerateGameOverEvent(String gameOverReason) {
            Log.d(TAG, "onGenerateGameOverEvent");

            Log.d(TAG, GAME_OVER_EVENT_NAME + " | " + gameOverReason);
            // String concatenation turns a null reason into the text "null", giving
            // "game_over.null".
            FlurryAgent.logEvent(GAME_OVER_EVENT_NAME + "." + gameOverReason);
        }

        public void onGenerateButtonClickEvent(String buttonId) {
            Log.d(TAG, "onGenerateButtonClickEvent");

            Log.d(TAG, BUTTON_CLICK_EVENT_NAME + " | " + buttonId);
            FlurryAgent.logEvent(BUTTON_CLICK_EVENT_NAME + "." + buttonId);
        }

        @Override
        public void onGenerateCustomEvent(Map<String, String> eventData) {
            Log.d(TAG, "onGenerateCustomEvent2");
            Log.d(TAG, CUSTOM_EVENT);

            // The map goes through unchanged as the event's parameters under the fixed name
            // "custom".
            FlurryAgent.logEvent(CUSTOM_EVENT, eventData);
        }

        @Override
        public void onGenerateCustomEvent(String param) {
            Log.d(TAG, "onGenerateCustomEvent1");

            // Stays "custom" if param is not valid JSON or has no custom_event_name key.
            String eventName = CUSTOM_EVENT;
            Log.d(TAG, CUSTOM_EVENT + " | " + param);

            Map<String, String> paramsMap = new HashMap<String, String>();
            try {
                JSONObject paramsObject = new JSONObject(param);

                try {
                    // Example: {"custom_event_name":"shop","item":"sword"} gives eventName "shop."
                    // with the trailing dot kept, and a map of item to sword.
                    eventName = paramsObject.getString("custom_event_name");
                    eventName += ".";
                    // Removing the key keeps the event name out of the parameter map built below.
                    paramsObject.remove("custom_event_name");
                } catch (Exception e) {
                    Log.d(TAG, String.valueOf(e));
                }

                // names() returns null for an object with no keys, e.g. {"custom_event_name":"x"}
                // once the name is removed; keys.length() then throws, the outer catch logs it,
                // and the event is sent as "x." with an empty map.
                JSONArray keys = paramsObject.names();
                for (int i = 0; i < keys.length(); i++) {
                    // getString coerces non-string values to text; if a later entry throws,
                    // entries already put stay in the map.
                    paramsMap.put(keys.getString(i), paramsObject.getString(keys.getString(i)));
                }
            } catch (Exception e) {
                // For input that is not JSON, eventName is still "custom" and the map is empty, so
                // the event is still sent.
                Log.d(TAG, String.valueOf(e));
            }

            // Reached on every path, whether or not parsing succeeded.
            FlurryAgent.logEvent(eventName, paramsMap);
        }

        public void onGenerateLootConsumeEvent(String offerName, String resourceId, int amount) {
            Log.d(TAG, "onGenerateLootConsumeEvent");
            Log.d(TAG, LOOT_CONSUME_EVENT_NAME + " | " + offerName + " | " + resourceId + " | " + amount);
            // Example: offer "starter", resource "gold", amount 50 gives
            // "loot_consume.starter.gold.50".
            FlurryAgent.logEvent(LOOT_CONSUME_EVENT_NAME + "." + offerName + "." + resourceId + "." + amount);
        }

        public void onGenerateLootAppendEvent(String transactionId, int amount) {

            Log.d(TAG, "onGenerateLootAppendEvent");

            Log.d(TAG, LOOT_APPEND_EVENT_NAME + " | " + transactionId + " | " + amount);
            // Example: transaction "t1" with amount 5 gives "loot_append.t1.5".
            FlurryAgent.logEvent(LOOT_APPEND_EVENT_NAME + "." + transactionId + "." + amount);
        }

        public void onGenerateInAppShopButtonClickEvent() {
            Log.d(TAG, "onGenerateInAppShopButtonClickEvent");

            Log.d(TAG, IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME);
            // No arguments, so the bare constant is the whole Flurry event name.
            FlurryAgent.logEvent(IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME);
        }

        public void onGenerateInAppItemButtonClickEvent(String buttonID, String purchaseName) {
            Log.d(TAG, "onGenerateInAppItemButtonClickEvent");


            Log.d(TAG, IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME + " | " + buttonID + " | " + purchaseName);
            // Button id comes before purchase name in the dotted name.
            FlurryAgent.logEvent(IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME + "." + buttonID + "." + purchaseName);
        }

        public void onGenerateInAppPurchaseCanceledEvent(String purchaseName) {
            Log.d(TAG, "onGenerateInAppPurchaseCanceledEvent");

            Log.d(TAG, IN_APP_PURCHASE_CANCELED_EVENT_NAME + " | " + purchaseName);
            // The canceled, failed, completed and refunded callbacks each append only the purchase
            // name to their own constant.
            FlurryAgent.logEvent(IN_APP_PURCHASE_CANCELED_EVENT_NAME + "." + purchaseName);
        }

        public void onGenerateInAppPurchaseFailedEvent(String purchaseName) {
            Log.d(TAG, "onGenerateInAppPurchaseFailedEvent");

            Log.d(TAG, IN_APP_PURCHASE_FAILED_EVENT_NAME + " | " + purchaseName);
            FlurryAgent.logEvent(IN_APP_PURCHASE_FAILED_EVENT_NAME + "." + purchaseName);
        }

        public void onGenerateInAppPurchaseCompletedEvent(String purchaseName) {
            Log.d(TAG, "onGenerateInAppPurchaseCompletedEvent");

            Log.d(TAG, IN_APP_PURCHASE_COMPLETED_EVENT_NAME + " | " + purchaseName);
            FlurryAgent.logEvent(IN_APP_PURCHASE_COMPLETED_EVENT_NAME + "." + purchaseName);
        }

        public void onGenerateInAppPurchaseRestoredEvent(boolean isProductRestored) {
            Log.d(TAG, "onGenerateInAppPurchaseRestoredEvent");

            Log.d(TAG, IN_APP_PURCHASE_RESTORED_EVENT_NAME + " | " + isProductRestored);
            // Boolean.toString yields "true" or "false", e.g. "inapp_purchase_restored.true".
            FlurryAgent.logEvent(IN_APP_PURCHASE_RESTORED_EVENT_NAME + "." + Boolean.toString(isProductRestored));
        }

        public void onGenerateInAppPurchaseRefundedEvent(String purchaseName) {
            Log.d(TAG, "onGenerateInAppPurchaseRefundedEvent");

            Log.d(TAG, IN_APP_PURCHASE_REFUNDED_EVENT_NAME + " | " + purchaseName);
            FlurryAgent.logEvent(IN_APP_PURCHASE_REFUNDED_EVENT_NAME + "." + purchaseName);
        }

        @Override
        public void onGenerateEndTimedEvent(String param) {
            // Logged only; no timed event is ended in Flurry.
            Log.d(TAG, "onGenerateEndTimedEvent | " + param);
        }

        // This and the three overloads below only write to the debug log; none of them calls
        // FlurryAgent.
        public void onGenerateLogEvent(String eventData) {
            Log.d(TAG, "onGenerateLogEvent1 | " + eventData);
        }

        public void onGenerateLogEvent(String eventData, Map<String, String> parameters) {
            Log.d(TAG, "onGenerateLogEvent2 | " + eventData);
        }

        public void onGenerateLogTimedEvent(String eventData) {
            Log.d(TAG, "onGenerateLogTimedEvent1 | " + eventData);
        }

        public void onGenerateLogTimedEvent(String eventData, Map<String, String> parameters) {
            Log.d(TAG, "onGenerateLogTimedEvent2 | " + eventData);
        }
    };
}
