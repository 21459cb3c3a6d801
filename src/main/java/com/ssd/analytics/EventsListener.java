/*
 * Declares the 27 callbacks that EventGenerator calls, one for each generate method and with the
 * same parameters, so every event reaches an implementer through exactly one method. There are no
 * default methods, so an implementer must define all 27, even for events it ignores. Each callback
 * runs synchronously on the thread that called the generate method.
 */
package com.ssd.analytics;

import java.util.Map;

/**
 * The callbacks through which EventGenerator hands the game's events to an analytics network.
 */
public interface EventsListener {
    void onGenerateAppInfoEvent(String eventData);

    void onGenerateDeviceInfoEvent(String eventData);

    void onGenerateGeoInfoEvent(String eventData);

    void onGenerateAppInstallEvent();

    void onGenerateAppStartEvent(String eventData);

    void onGenerateStartSceneEvent(int scene, String sceneMode);

    void onGenerateStartLevelEvent(String levelName, String level);

    void onGenerateWinLevelEvent(String levelName, String level);

    void onGenerateLevelLoseEvent(String levelName, String level);

    void onGenerateGameOverEvent(String gameOverReason);

    void onGenerateButtonClickEvent(String buttonId);

    /**
     * There are two custom-event overloads. For any one event, an implementer receives either the
     * caller's map or its raw string, never both.
     */
    void onGenerateCustomEvent(Map<String, String> eventData);

    void onGenerateCustomEvent(String param);

    void onGenerateLootConsumeEvent(String offerName, String resourceId, int amount);

    void onGenerateLootAppendEvent(String transactionId, int amount);

    void onGenerateInAppShopButtonClickEvent();

    void onGenerateInAppItemButtonClickEvent(String buttonID, String purchaseName);

    void onGenerateInAppPurchaseCanceledEvent(String purchaseName);

    void onGenerateInAppPurchaseFailedEvent(String purchaseName);

    void onGenerateInAppPurchaseCompletedEvent(String purchaseName);

    void onGenerateInAppPurchaseRestoredEvent(boolean isProductRestored);

    void onGenerateInAppPurchaseRefundedEvent(String purchaseName);

    void onGenerateEndTimedEvent(String param);

    void onGenerateLogEvent(String eventData);

    /**
     * Log events and timed-log events each come in a name-only form and a name-plus-parameters
     * form, called by the matching EventGenerator overload.
     */
    void onGenerateLogEvent(String eventData, Map<String, String> parameters);

    void onGenerateLogTimedEvent(String eventData);

    void onGenerateLogTimedEvent(String eventData, Map<String, String> parameters);
}
