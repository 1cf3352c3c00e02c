/*
 * Stand-in for the Appodeal ads SDK, which no reachable registry serves. It shows no ads and uses no
 * network: initialize records the ad types, isLoaded tells whether a type was initialized, and show
 * plays a rewarded video at once by calling the registered callbacks as a finished video does.
 */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    /** A bit of the ad-type mask; the app's mask 644 holds it. */
    public static final int REWARDED_VIDEO = 128;

    private static int initializedTypes;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void disableLocationPermissionCheck() {
    }

    public static void disableWriteExternalStoragePermissionCheck() {
    }

    public static void setLogLevel(com.appodeal.ads.utils.Log.LogLevel logLevel) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        initializedTypes |= adTypes;
    }

    public static boolean isLoaded(int adType) {
        return (initializedTypes & adType) == adType;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    /** Plays a rewarded video to its end at once; other ad types are not shown. */
    public static boolean show(Activity activity, int adType) {
        if (adType != REWARDED_VIDEO || !isLoaded(adType) || rewardedVideoCallbacks == null) {
            return false;
        }
        RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
        callbacks.onRewardedVideoShown();
        callbacks.onRewardedVideoFinished(1, "reward");
        callbacks.onRewardedVideoClosed(true);
        return true;
    }
}
