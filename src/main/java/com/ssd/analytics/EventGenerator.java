/*
 * Relays game events from whatever code calls the static generate methods to every EventsListener
 * in one process-wide list, with no queue, filter or transformation in between. Each generate
 * method loops over the shared list synchronously on the caller's thread and passes its arguments
 * unchanged to the onGenerate callback of the same name. A listener therefore sees only events
 * generated after addAnalyticsListener has put it in the list; nothing earlier is replayed.
 */
package com.ssd.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The game's scripts call generate…; each call goes to every listener added, in the order added.
 */
public class EventGenerator {
    /**
     * Static, so one list serves the whole process and every caller. Nothing here ever clears or
     * shrinks it, and with no listeners each generate call simply does nothing.
     */
    private static final List<EventsListener> listeners = new ArrayList<EventsListener>();

    public static void addAnalyticsListener(EventsListener listener) {
        // There is no duplicate check: adding the same listener twice puts it in the list twice,
        // and it then receives every event twice. A listener must not be added from inside a
        // callback, because the for-each loops of the generate methods would then fail with
        // ConcurrentModificationException.
        listeners.add(listener);
    }

    public static void generateAppInfoEvent(String eventData) {
        // Callbacks run one after another. If one throws, the exception reaches the caller, and
        // the listeners after it in the list don't receive this event.
        for (EventsListener listener : listeners) {
            listener.onGenerateAppInfoEvent(eventData);
        }
    }

    public static void generateDeviceInfoEvent(String eventData) {
        for (EventsListener listener : listeners) {
            listener.onGenerateDeviceInfoEvent(eventData);
        }
    }

    public static void generateGeoInfoEvent(String eventData) {
        for (EventsListener listener : listeners) {
            listener.onGenerateGeoInfoEvent(eventData);
        }
    }

    /**
     * Carries no data, so the callback learns only that the event happened.
     */
    public static void generateAppInstallEvent() {
        for (EventsListener listener : listeners) {
            listener.onGenerateAppInstallEvent();
        }
    }

    public static void generateAppStartEvent(String eventData) {
        for (EventsListener listener : listeners) {
            listener.onGenerateAppStartEvent(eventData);
        }
    }

    /**
     * scene is an int while the level methods take strings. All values pass through as given, so
     * each listener decides how to format them.
     */
    public static void generateStartSceneEvent(int scene, String sceneMode) {
        for (EventsListener listener : listeners) {
            listener.onGenerateStartSceneEvent(scene, sceneMode);
        }
    }

    public static void generateStartLevelEvent(String levelName, String level) {
        for (EventsListener listener : listeners) {
            listener.onGenerateStartLevelEvent(levelName, level);
        }
    }

    public static void generateWinLevelEvent(String levelName, String level) {
        for (EventsListener listener : listeners) {
            listener.onGenerateWinLevelEvent(levelName, level);
        }
    }

    public static void generateLevelLoseEvent(String levelName, String level) {
        for (EventsListener listener : listeners) {
            listener.onGenerateLevelLoseEvent(levelName, level);
        }
    }

    public static void generateGameOverEvent(String gameOverReason) {
        for (EventsListener listener : listeners) {
            listener.onGenerateGameOverEvent(gameOverReason);
        }
    }

    public static void generateButtonClickEvent(String buttonId) {
        for (EventsListener listener : listeners) {
            listener.onGenerateButtonClickEvent(buttonId);
        }
    }

    /**
     * The overload is chosen by the argument's static type: a Map picks this one and a String
     * picks the next. A bare null literal matches both and does not compile, so a null must be
     * cast to one of the two types.
     */
    public static void generateCustomEvent(Map<String, String> eventData) {
        for (EventsListener listener : listeners) {
            listener.onGenerateCustomEvent(eventData);
        }
    }

    public static void generateCustomEvent(String param) {
        for (EventsListener listener : listeners) {
            listener.onGenerateCustomEvent(param);
        }
    }

    /**
     * amount is passed on without any range check, so zero or negative values reach listeners as
     * given.
     */
    public static void generateLootConsumeEvent(String offerName, String resourceId, int amount) {
        for (EventsListener listener : listeners) {
            listener.onGenerateLootConsumeEvent(offerName, resourceId, amount);
        }
    }

    public static void generateLootAppendEvent(String transactionId, int amount) {
        for (EventsListener listener : listeners) {
            listener.onGenerateLootAppendEvent(transactionId, amount);
        }
    }

    public static void generateInAppShopButtonClickEvent() {
        for (EventsListener listener : listeners) {
            listener.onGenerateInAppShopButtonClickEvent();
        }
    }

    public static void generateInAppItemButtonClickEvent(String buttonID, String purchaseName) {
        for (EventsListener listener : listeners) {
            listener.onGenerateInAppItemButtonClickEvent(buttonID, purchaseName);
        }
    }

    public static void generateInAppPurchaseCanceledEvent(String purchaseName) {
        for (EventsListener listener : listeners) {
            listener.onGenerateInAppPurchaseCanceledEvent(purchaseName);
        }
    }

    public static void generateInAppPurchaseFailedEvent(String purchaseName) {
        for (EventsListener listener : listeners) {
            listener.onGenerateInAppPurchaseFailedEvent(purchaseName);
        }
    }

    public static void generateInAppPurchaseCompletedEvent(String purchaseName) {
        for (EventsListener listener : listeners) {
            listener.onGenerateInAppPurchaseCompletedEvent(purchaseName);
        }
    }

    /**
     * The only event that carries a boolean. It tells whether a product was restored and carries
     * no product name.
     */
    public static void generateInAppPurchaseRestoredEvent(boolean isProductRestored) {
        for (EventsListener listener : listeners) {
            listener.onGenerateInAppPurchaseRestoredEvent(isProductRestored);
        }
    }

    public static void generateInAppPurchaseRefundedEvent(String purchaseName) {
        for (EventsListener listener : listeners) {
            listener.onGenerateInAppPurchaseRefundedEvent(purchaseName);
        }
    }

    public static void generateEndTimedEvent(String param) {
        for (EventsListener listener : listeners) {
            listener.onGenerateEndTimedEvent(param);
        }
    }

    public static void generateLogEvent(String eventData) {
        for (EventsListener listener : listeners) {
            listener.onGenerateLogEvent(eventData);
        }
    }

    /**
     * The caller's map reference is passed on without a copy, so every listener receives the same
     * map object.
     */
    public static void generateLogEvent(String eventData, Map<String, String> parameters) {
        for (EventsListener listener : listeners) {
            listener.onGenerateLogEvent(eventData, parameters);
        }
    }

    public static void generateLogTimedEvent(String eventData) {
        for (EventsListener listener : listeners) {
            listener.onGenerateLogTimedEvent(eventData);
        }
    }

    public static void generateLogTimedEvent(String eventData, Map<String, String> parameters) {
        for (EventsListener listener : listeners) {
            listener.onGenerateLogTimedEvent(eventData, parameters);
        }
    }
}
