/*
 * Unity host activity that sets up the DK platform for this channel and ties it to the activity
 * lifecycle. onCreate configures an online game in landscape using the app id and key from
 * Baidu91Context. It then initializes the platform and registers a floating-window callback. When
 * that callback reports an account switch, the session is cleared, the game is told of a logout,
 * and a new login starts through GameSdk. Pause and resume are forwarded to DKGameSDK with the app
 * key.
 */
package com.vellano.activity;

import android.os.Bundle;

import com.duoku.game.DKGameSDK;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.IDKSDKCallBack;
import com.obvifen.platform.GameSdkCallback;
import com.obvifen.platform.UnityPlayerNativeActivity;
import com.plugin.GameSdk;
import com.plugin.baidu91.Baidu91Context;

import org.json.JSONObject;

public class Baidu91Activity extends UnityPlayerNativeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DkPlatformSettings settings = new DkPlatformSettings();
        // 设置游戏类型
        settings.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
        // 设置应用ID
        settings.setAppid(Baidu91Context.i.AppId);
        // 设置应用秘钥
        settings.setAppkey(Baidu91Context.i.AppKey);

        settings.setOrient(DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE);
        // Settings must be complete before init, and the window callback is registered only after
        // the platform is initialized.
        DkPlatform.init(this, settings);

        initWindowCallback();
    }

    @Override
    protected void onDestroy() {
        // The platform is torn down before the Unity activity.
        DkPlatform.destroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DKGameSDK.onPause(this, Baidu91Context.i.AppKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DKGameSDK.onResume(this, Baidu91Context.i.AppKey);
    }

    private void initWindowCallback() {
        DkPlatform.setDKSuspendWindowCallBack(new IDKSDKCallBack() {	
            @Override
            public void onResponse(String response) {
                // Stays 0 when parsing fails, so a bad response is logged and otherwise ignored.
                int _stateCode = 0;
                try {
                    _stateCode = new JSONObject(response).getInt("state_code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 2005: 悬浮窗切换账号，重新登录
                if (_stateCode == 2005) {
                    // The local session is cleared before the logout callback and the new login,
                    // so IsLogined is already false when the game hears of it.
                    Baidu91Context.i.clearLogin();
                    GameSdkCallback.Callback_Logout();
                    GameSdk.DoLogin();
                }
            }
        });
    }
}
