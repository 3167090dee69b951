// Stand-in for the channel's sign-in and billing SDK, which can't be had here. It keeps what it is
// handed where a test or the example can see it; only whoever calls the kept callback answers a
// login or a payment.
package com.duoku.platform;

import android.content.Context;
import android.content.Intent;

public class DkPlatform {
    public static DkPlatformSettings settings;
    public static IDKSDKCallBack suspendWindowCallBack;
    /** The callback of the screen invokeActivity opened last. */
    public static IDKSDKCallBack callback;
    public static Context destroyed;
    public static int logouts;

    public static void init(Context context, DkPlatformSettings platformSettings) {
        settings = platformSettings;
    }

    public static void destroy(Context context) {
        destroyed = context;
    }

    public static void setDKSuspendWindowCallBack(IDKSDKCallBack callBack) {
        suspendWindowCallBack = callBack;
    }

    public static void invokeActivity(Context context, Intent intent, IDKSDKCallBack callBack) {
        callback = callBack;
        context.startActivity(intent);
    }

    public static void doDKUserLogout() {
        logouts++;
    }
}
