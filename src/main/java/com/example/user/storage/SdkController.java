/*
 * Picks which SDK to start for each analytics or ad role from an array of names. Every setter
 * reads only the first name and only when the array holds fewer than two. Only setAnalytics has a
 * case, creating a flurry object for "flurry"; the others fall through to default and do nothing.
 * The constructor keeps no state.
 */
package com.example.user.storage;

import android.app.Activity;

public class SdkController {

    public SdkController(Activity activity) {
    }

    public void setAnalytics(String[] _sdks, Activity activity) {
        // Arrays of two or more names are ignored; an empty array passes this check and _sdks[0]
        // then throws ArrayIndexOutOfBoundsException.
        if (_sdks.length < 2) {
            switch (_sdks[0]) {
                case "flurry":
                    // The object is not stored here; its constructor does all the setup.
                    new flurry(activity);
                    break;
            }
        }
    }


    /**
     * Same shape as setAnalytics, with no cases, so any accepted name ends in default.
     */
    public void setBanner(String[] _sdks, Activity activity) {
        if (_sdks.length < 2) {
            // no banner network is wired up
            switch (_sdks[0]) {
                default:
                    break;
            }
        }
    }

    public void setInterstitial(String[] _sdks, Activity activity) {
        if (_sdks.length < 2) {
            // no interstitial network is wired up
            switch (_sdks[0]) {
                default:
                    break;
            }
        }
    }

    public void setRewardedVideo(String[] _sdks, Activity activity) {
        if (_sdks.length < 2) {
            // no rewarded video network is wired up
            switch (_sdks[0]) {
                default:
                    break;
            }
        }
    }

    public void setVideo(String[] _sdks, Activity activity) {
        if (_sdks.length < 2) {
            // no video network is wired up
            switch (_sdks[0]) {
                default:
                    break;
            }
        }
    }
}
