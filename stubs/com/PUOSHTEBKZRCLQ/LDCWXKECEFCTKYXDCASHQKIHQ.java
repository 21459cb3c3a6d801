// Stand-in for an obfuscated third-party SDK whose code can't be had: it only logs that the
// activity started it.
package com.PUOSHTEBKZRCLQ;

import android.app.Activity;
import android.util.Log;

public class LDCWXKECEFCTKYXDCASHQKIHQ {
    private static final String TAG = "LDCWXKECEFCTKYXDCASHQKIHQ";

    public static void OFEWJIAUWRAFFYVPSEKKOSGTBLIL(Activity activity) {
        Log.d(TAG, "started with " + activity);
    }
}
