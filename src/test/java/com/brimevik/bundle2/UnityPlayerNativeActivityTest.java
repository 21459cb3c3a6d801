/*
 * Launches UnityPlayerNativeActivity under Robolectric and checks its behavior only through the
 * log lines written under the tags UnityPlayer, FlurryAgent and LDCWXKECEFCTKYXDCASHQKIHQ. The
 * static launch and logs helpers are shared with flurryTest, so changing them changes both suites.
 * Tests that count calls clear ShadowLog after launching, so only their own actions are counted.
 */
package com.brimevik.bundle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.example.user.genlib.R;
import com.ssd.analytics.EventGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {

    /** Starts the app as Android does: the launch intent that the manifest declares. */
    public static ActivityController<UnityPlayerNativeActivity> launch() {
        // If the manifest declared no launcher activity, this returns null and the next line fails
        // with a NullPointerException rather than an assertion message.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brimevik.bundle2");
        assertEquals(UnityPlayerNativeActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully
        // started when this returns.
        return Robolectric.buildActivity(UnityPlayerNativeActivity.class, intent).setup();
    }

    /**
     * Returns the message texts logged under tag, in the order they were logged.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startShowsThePlayerAndStartsFlurryAndTheSdk() {
        UnityPlayerNativeActivity activity = launch().get();

        assertEquals("Bundle2", activity.getString(R.string.app_name));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(logs("FlurryAgent").contains("init: YOUR_FLURRY_API_KEY"));
        EventGenerator.generateStartLevelEvent("forest", "3");
        // Passes only if launching registered a listener with EventGenerator. That listener must
        // turn a level start into a FlurryAgent event named from its parts joined by dots.
        assertTrue(logs("FlurryAgent").contains("logEvent: level_start.forest.3"));
        // get(0) reads the first line under that tag, which must hold the activity's toString.
        assertEquals("started with " + activity, logs("LDCWXKECEFCTKYXDCASHQKIHQ").get(0));
    }

    @Test
    public void lifecycleReachesThePlayer() {
        ActivityController<UnityPlayerNativeActivity> controller = launch();
        // Drops whatever launch logged, so the index checks below start at this test's first call.
        ShadowLog.clear();

        controller.pause().resume().windowFocusChanged(false);
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The expected next line is a single configurationChanged, with no pause or quit around
        // it. So the activity must handle the change itself rather than be recreated.
        controller.configurationChange(config);
        controller.pause().stop().destroy();

        List<String> calls = logs("UnityPlayer");
        assertEquals("pause", calls.get(0));
        assertEquals("resume", calls.get(1));
        assertEquals("windowFocusChanged false", calls.get(2));
        assertTrue(calls.get(3).startsWith("configurationChanged {"));
        assertTrue(calls.get(3).contains(" land "));
        assertEquals("pause", calls.get(4));
        assertEquals("quit", calls.get(5));
        // Seven lifecycle steps produce six lines: stop adds none, and destroy appears as quit.
        assertEquals(6, calls.size());
    }

    @Test
    public void inputReachesThePlayerOnce() {
        UnityPlayerNativeActivity activity = launch().get();
        ShadowLog.clear();
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // This constructor builds an ACTION_MULTIPLE event carrying the characters "ab". It is the
        // third kind of key event, next to down and up.
        KeyEvent multiple = new KeyEvent(now, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0);

        assertTrue(activity.dispatchKeyEvent(down));
        assertTrue(activity.dispatchKeyEvent(up));
        assertTrue(activity.dispatchKeyEvent(multiple));
        assertTrue(activity.dispatchTouchEvent(touch));
        assertTrue(activity.dispatchGenericMotionEvent(scroll));

        List<String> injected = logs("UnityPlayer");
        assertEquals("injectEvent " + down, injected.get(0));
        assertEquals("injectEvent " + up, injected.get(1));
        assertEquals("injectEvent " + multiple, injected.get(2));
        assertEquals("injectEvent " + touch, injected.get(3));
        assertEquals("injectEvent " + scroll, injected.get(4));
        // Exactly five lines for five dispatches means each event reaches injectEvent once and is
        // not passed on to be injected a second time.
        assertEquals(5, injected.size());
    }
}
