// Stand-in for Baidu's logger, which can't be had here: it writes to Android's log.
package com.baidu.android.common.logging;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
