/*
 * Base for the Robolectric tests: before each one it zeroes the stub state they read, launches
 * Baidu91Activity and calls GameSdk.Init with an empty JSON object. Helpers drain the main looper
 * to find the screen started next and check its function_code. They answer that screen through the
 * callback DkPlatform kept, and read Unity's messages back in order.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.IDKSDKCallBack;
import com.duoku.platform.ui.DKContainerActivity;
import com.unity3d.player.UnityPlayer;
import com.vellano.activity.Baidu91Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Does Unity's part for the tests: starts the host activity and calls GameSdk.Init as the game does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
    protected ActivityController<Baidu91Activity> host;
    protected Baidu91Activity activity;

    @Before
    public void startGame() {
        // Static stub state outlives each test, so messages and the logout count are zeroed before
        // the activity starts.
        UnityPlayer.messages.clear();
        DkPlatform.logouts = 0;
        // setup() takes the activity through create, start, resume and visible, as a launch would.
        host = Robolectric.buildActivity(Baidu91Activity.class).setup();
        activity = host.get();
        GameSdk.Init("{}");
    }

    /** Runs what was posted to the main thread and returns the next screen started, or null. */
    protected Intent nextScreen() {
        // Draining first lets posted work start its screens; getNextStartedActivity also removes
        // the intent it returns, so each call sees the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that a screen of that class was opened with that function code; returns its callback. */
    protected IDKSDKCallBack opened(Class<?> screen, int functionCode) {
        Intent intent = nextScreen();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(functionCode, intent.getIntExtra("function_code", 0));
        // DkPlatform keeps the callback handed to its last invokeActivity; answering it plays the
        // screen's reply.
        return DkPlatform.callback;
    }

    protected void login(String userName, String userId, String sessionId) throws Exception {
        GameSdk.DoLogin();
        opened(DKContainerActivity.class, 1001).onResponse(new JSONObject()
                .put("state_code", 1021).put("user_name", userName).put("user_id", userId)
                .put("user_sessionid", sessionId).toString());
    }

    /** The messages Unity got, each as "method message". */
    protected String sent() {
        StringBuilder all = new StringBuilder();
        for (String[] message : UnityPlayer.messages) {
            assertEquals("GameSdk", message[0]);
            all.append(message[1]).append(' ').append(message[2]).append('\n');
        }
        return all.toString();
    }

    protected void assertLoggedOut() {
        assertEquals(false, GameSdk.IsLogined());
        assertNull(GameSdk.GetUserId());
        assertNull(GameSdk.GetAuthToken());
        assertNull(GameSdk.GetNickName());
    }
}
