/*
 * Runs the plug-in end to end with no assertions. It launches the host, logs in by answering the
 * login screen's callback, charges for ORDER and declines the payment, then raises the update
 * prompt. It prints the session and the prompt, and the UnityPlayer stub prints each game message
 * along the way.
 */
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
        // Idling the main looper first lets the login screen open, which sets the callback
        // answered next.
        shadowOf(Looper.getMainLooper()).idle();
        DkPlatform.callback.onResponse(
                "{\"state_code\":1021,\"user_name\":\"ann\",\"user_id\":\"42\",\"user_sessionid\":\"s1\"}");
        System.out.println("GetUserId: " + GameSdk.GetUserId() + ", GetNickName: " + GameSdk.GetNickName());

        GameSdk.GenerateOrder(PurchaseTest.ORDER);
        GameSdk.Charge(PurchaseTest.payment("gem.300"));
        shadowOf(Looper.getMainLooper()).idle();
        DkPlatform.callback.onResponse("{\"state_code\":-1,\"message\":\"not paid\"}");

        GameSdk.DoUpdateApp("1.2", "https://example.com/app.apk", "Faster maps");
        ShadowAlertDialog prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("Update prompt: " + prompt.getTitle() + ": " + prompt.getMessage());
    }
}
