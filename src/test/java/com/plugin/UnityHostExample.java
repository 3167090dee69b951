package com.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.DkPlatform;
import com.vellano.activity.Baidu91Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start: does Unity's part (starts the host activity and calls GameSdk as the game's
 * C# would) and answers the SDK's screens as a user would. Run with -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void play() {
        Robolectric.buildActivity(Baidu91Activity.class).setup();
        GameSdk.Init("{}");

        GameSdk.DoLogin();
        shadowOf(Looper.getMainLooper()).idle();
        DkPlatform.callback.onResponse(
                "{\"state_code\":1021,\"user_name\":\"ann\",\"user_id\":\"42\",\"user_sessionid\":\"s1\"}");
        System.out.println("GetUserId: " + GameSdk.GetUserId() + ", GetNickName: " + GameSdk.GetNickName());

        GameSdk.GenerateOrder("{\"appid\":\"a\",\"appname\":\"n\",\"serverid\":\"1\",\"servername\":\"s\","
                + "\"product_registerid\":\"gem.300\",\"productname\":\"Gems\",\"productnumber\":\"300\","
                + "\"productprice\":\"30\",\"userId\":\"42\",\"callbackurl\":\"http://localhost/cb\"}");
        GameSdk.Charge("{\"local_order\":\"L1\",\"platform_order\":\"\",\"product_id\":\"p\","
                + "\"product_registerid\":\"gem.300\",\"product_platformdata\":\"\",\"cyAppKey\":\"k\"}");
        shadowOf(Looper.getMainLooper()).idle();
        DkPlatform.callback.onResponse("{\"state_code\":-1,\"message\":\"not paid\"}");

        GameSdk.DoUpdateApp("1.2", "https://example.com/app.apk", "Faster maps");
        ShadowAlertDialog prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("Update prompt: " + prompt.getTitle() + ": " + prompt.getMessage());
    }
}
