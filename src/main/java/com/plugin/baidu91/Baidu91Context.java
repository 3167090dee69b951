/*
 * Process-wide singleton holding the channel's fixed configuration and the mutable session state
 * shared by the SDK implementation and the activity. The state covers the login fields and one
 * pending purchase, an IapOrder and IapPay pair. Writers are the login, logout and payment
 * callbacks; GameSdk reads it through Baidu91SdkImpl. Nothing here is synchronized.
 */
package com.plugin.baidu91;

import android.content.Context;

import com.obvifen.platform.IapOrder;
import com.obvifen.platform.IapPay;
import com.unity3d.player.UnityPlayer;

public class Baidu91Context {
    public static final Baidu91Context i = new Baidu91Context();

    /**
     * Fixed values: the channel id reported to the game and the credentials used when initializing
     * the platform in the activity.
     */
    public final int ChannelId = 8521;
    public final String AppId = "YOUR_APP_ID";
    public final String AppKey = "YOUR_APP_KEY";

    /**
     * Login fields are written together on a successful login and reset together by clearLogin.
     */
    private boolean logined;
    private String platformUserId;
    private String userName;
    private String nickName;
    private String authToken;

    /**
     * The one pending purchase: GenerateOrder sets order and Charge sets pay, and both are dropped
     * together by clearIap.
     */
    private IapOrder order;
    private IapPay pay;

    private Baidu91Context() {
    }

    /**
     * Resets the login and purchase state; it keeps no other state.
     */
    public void init() {
        clearLogin();
        clearIap();
    }

    public void clearLogin() {
        logined = false;
        platformUserId = null;
        userName = null;
        nickName = null;
        authToken = null;
    }

    public void clearIap() {
        order = null;
        pay = null;
    }

    /**
     * Every platform activity launch uses Unity's current activity as its context.
     */
    public Context getContext() {
        return UnityPlayer.currentActivity;
    }

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public IapOrder getOrder() {
        return order;
    }

    public void setOrder(IapOrder order) {
        this.order = order;
    }

    public IapPay getPay() {
        return pay;
    }

    public void setPay(IapPay pay) {
        this.pay = pay;
    }

}
