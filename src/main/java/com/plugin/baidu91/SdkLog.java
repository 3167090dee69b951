/*
 * Printf-style logging hooks called throughout the plugin; every method body is empty, so calls
 * produce no output.
 */
package com.plugin.baidu91;

public class SdkLog {
    private static final String TAG = "Baidu91Impl";

    public static void info(String fmt, Object... args) {
    }

    public static void error(String fmt, Object... args) {
    }

    public static void error(Throwable e, String fmt, Object... args) {
    }
}
