/*
 * Hosts a Unity player inside a NativeActivity: onCreate builds the player view, then the
 * lifecycle, configuration, focus and input callbacks hand their events to it. Creation also
 * starts analytics through SdkController with the single name "flurry", then passes the activity
 * to LDCWXKECEFCTKYXDCASHQKIHQ.OFEWJIAUWRAFFYVPSEKKOSGTBLIL. mUnityPlayer is assigned only in
 * onCreate, and each other callback dereferences it, so they rely on onCreate having run first.
 */
package com.brimevik.bundle2;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.PUOSHTEBKZRCLQ.LDCWXKECEFCTKYXDCASHQKIHQ;
import com.example.user.storage.SdkController;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity {
    protected UnityPlayer mUnityPlayer;

    protected void onCreate(Bundle bundle) {
        // Window features can only be requested before content is added, so this has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Undoes the surface ownership NativeActivity takes in its own onCreate, so the window's
        // views, including the UnityPlayer view, draw into the surface again.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        SdkController controller = new SdkController(this);
        // A one-element array with "flurry" makes setAnalytics construct a flurry object, which
        // initialises the agent and registers its event listener.
        controller.setAnalytics(new String[]{"flurry"}, this);

        LDCWXKECEFCTKYXDCASHQKIHQ.OFEWJIAUWRAFFYVPSEKKOSGTBLIL(this);

    }

    protected void onDestroy() {
        // The player is shut down before the base class tears the activity down.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * ACTION_MULTIPLE events go straight to the player; all other keys take the normal dispatch
     * path, which reaches onKeyDown and onKeyUp below.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Overriding skips the base Activity key handling, so the player's return value alone says
     * whether the key was consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
}
