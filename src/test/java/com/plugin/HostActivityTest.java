/*
 * Checks the host activity's wiring to the channel SDK: the settings it passes to DkPlatform.init,
 * its floating-window callback, the app key handed over on pause and resume, and destroy reaching
 * DkPlatform. It also drives the floating-window callback to show which answers end the session.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.duoku.game.DKGameSDK;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.ui.DKContainerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class HostActivityTest extends GameHost {

    @Test
    public void hostActivitySetsUpAndTearsDownTheChannelSdk() {
        DkPlatformSettings settings = DkPlatform.settings;
        assertEquals(GameSdk.AppId(), settings.appid);
        assertEquals("YOUR_APP_KEY", settings.appkey);
        assertEquals(Integer.valueOf(DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE), settings.orient);
        assertEquals(DkPlatformSettings.GameCategory.ONLINE_Game, settings.gameCategory);
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(DkPlatform.suspendWindowCallBack != null);

        // Nulled first, because setup already resumed once; the assertions below then prove this
        // pause and resume set them.
        DKGameSDK.pausedAppKey = null;
        DKGameSDK.resumedAppKey = null;
        host.pause().resume();
        assertEquals("YOUR_APP_KEY", DKGameSDK.pausedAppKey);
        assertEquals("YOUR_APP_KEY", DKGameSDK.resumedAppKey);

        host.pause().stop().destroy();
        assertSame(activity, DkPlatform.destroyed);
    }

    @Test
    public void floatingWindowSwitchLogsOutAndLogsInAgain() throws Exception {
        login("ann", "42", "s1");
        UnityPlayer.messages.clear();

        DkPlatform.suspendWindowCallBack.onResponse("{\"state_code\":2001}");
        // A reply that isn't JSON is expected to be ignored like 2001: no message, session kept,
        // no screen.
        DkPlatform.suspendWindowCallBack.onResponse("not json");
        assertEquals("", sent());
        assertEquals("42", GameSdk.GetUserId());
        assertNull(nextScreen());

        DkPlatform.suspendWindowCallBack.onResponse("{\"state_code\":2005}");
        assertLoggedOut();
        assertEquals("Callback_Logout \n", sent());
        opened(DKContainerActivity.class, 1001);
    }
}
