// Stand-in for the channel SDK's lifecycle hooks, which can't be had here: it keeps the app key
// each was handed.
package com.duoku.game;

import android.content.Context;

public class DKGameSDK {
    public static String pausedAppKey;
    public static String resumedAppKey;

    public static void onPause(Context context, String appKey) {
        pausedAppKey = appKey;
    }

    public static void onResume(Context context, String appKey) {
        resumedAppKey = appKey;
    }
}
