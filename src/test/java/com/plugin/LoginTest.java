/*
 * Drives the login session through GameSdk's static calls and checks it through its getters and
 * Unity's messages. A good login answer stores the session, while other answers, logout,
 * ClearLogin, Init and SwitchAccount end it.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.IDKSDKCallBack;
import com.duoku.platform.ui.DKContainerActivity;
import com.plugin.baidu91.Baidu91Context;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class LoginTest extends GameHost {

    @Test
    public void loginStoresTheSessionAndTellsTheGame() throws Exception {
        login("ann", "42", "s1");

        assertEquals(true, GameSdk.IsLogined());
        assertEquals("42", GameSdk.GetUserId());
        assertEquals("s1", GameSdk.GetAuthToken());
        assertEquals("ann", GameSdk.GetNickName());
        // Keys appear in the order GameSdkCallback.send received them: userId, authToken,
        // userName.
        assertEquals("Callback_Login {\"userId\":\"42\",\"authToken\":\"s1\",\"userName\":\"ann\"}\n", sent());
    }

    /** Logged in, the login screen opens again and gives that answer: each clears the session. */
    private void answerLoginScreen(String response) throws Exception {
        login("ann", "42", "s1");
        GameSdk.DoLogin();
        IDKSDKCallBack screen = opened(DKContainerActivity.class, 1001);
        UnityPlayer.messages.clear();
        screen.onResponse(response);
        assertLoggedOut();
    }

    @Test
    public void loginScreenAnswersOtherThanSuccess() throws Exception {
        // Each call logs in afresh; after 1106 no screen should open, after 1004 the login screen
        // opens again.
        answerLoginScreen("{\"state_code\":1106}");
        assertEquals("Callback_Logout \n", sent());
        assertNull(nextScreen());

        answerLoginScreen("{\"state_code\":1004}");
        assertEquals("Callback_Logout \n", sent());
        opened(DKContainerActivity.class, 1001);

        // 1021 without user_id and session still clears the session, but sends no Callback_Logout.
        answerLoginScreen("{\"state_code\":1021,\"user_name\":\"bob\"}");
        assertEquals("", sent());
    }

    @Test
    public void logoutClearAndInitEndTheSession() throws Exception {
        login("ann", "42", "s1");
        GameSdk.DoLogout();
        assertLoggedOut();
        assertEquals(1, DkPlatform.logouts);

        login("ann", "42", "s1");
        GameSdk.ClearLogin();
        assertLoggedOut();
        // ClearLogin ends the session locally: the count stays at 1, from the earlier DoLogout.
        assertEquals(1, DkPlatform.logouts);

        login("ann", "42", "s1");
        GameSdk.GenerateOrder(PurchaseTest.ORDER);
        // Init also drops the order GenerateOrder kept, so a new Init starts with neither session
        // nor order.
        GameSdk.Init("{}");
        assertLoggedOut();
        assertNull(Baidu91Context.i.getOrder());
    }

    @Test
    public void switchAccountLogsOutWhenLoggedInThenLogsIn() throws Exception {
        // Logged out, SwitchAccount only opens the login screen; logged in, it also calls
        // doDKUserLogout.
        GameSdk.SwitchAccount();
        opened(DKContainerActivity.class, 1001);
        assertEquals(0, DkPlatform.logouts);

        login("ann", "42", "s1");
        GameSdk.SwitchAccount();
        assertLoggedOut();
        opened(DKContainerActivity.class, 1001);
        assertEquals(1, DkPlatform.logouts);
    }
}
