/*
 * Static facade the game calls into, forwarding every call to the single Baidu91SdkImpl instance
 * and, for most calls, logging it through SdkLog first. Login and payment results do not come back
 * as return values. They arrive later through GameSdkCallback, once the platform's activities
 * respond on the main thread. Init should run first, because it resets the shared Baidu91Context
 * session. A purchase is two calls in order: GenerateOrder stores the order, then Charge must
 * carry the same product_registerid to start payment.
 */
package com.plugin;

import com.plugin.baidu91.Baidu91Context;
import com.plugin.baidu91.Baidu91SdkImpl;
import com.plugin.baidu91.SdkLog;

public class GameSdk {
    public static int ChannelId() {
        // Comes from the constant in Baidu91Context (8521), not from any runtime value.
        return Baidu91SdkImpl.i.ChannelId();
    }

    public static String AppId() {
        // Reads the constant straight from Baidu91Context, without going through the
        // implementation.
        return Baidu91Context.i.AppId;
    }

    /**
     * The jsonData is only logged, because the implementation ignores it and just clears login and
     * purchase state.
     */
    public static void Init(String jsonData) {
        SdkLog.info("GameSdk Init|%s", jsonData);
        Baidu91SdkImpl.i.Init(jsonData);
    }

    public static void OnDestroy() {
        SdkLog.info("GameSdk OnDestroy");
        Baidu91SdkImpl.i.OnDestroy();
    }

    /**
     * Reflects only the local flag, which is set by a successful login callback and cleared by
     * logout, switch account or a re-login request.
     */
    public static boolean IsLogined() {
        SdkLog.info("GameSdk IsLogined");
        return Baidu91SdkImpl.i.IsLogined();
    }

    /**
     * Returns immediately, because the login screen is posted to the main thread and the outcome
     * arrives via Callback_Login or Callback_Logout.
     */
    public static void DoLogin() {
        SdkLog.info("GameSdk DoLogin");
        Baidu91SdkImpl.i.DoLogin();
    }

    public static void SwitchAccount() {
        SdkLog.info("GameSdk SwitchAccount");
        Baidu91SdkImpl.i.SwitchAccount();
    }

    public static void DoLogout() {
        SdkLog.info("GameSdk DoLogout");
        Baidu91SdkImpl.i.DoLogout();
    }

    public static void ClearLogin() {
        SdkLog.info("GameSdk ClearLogin");
        Baidu91SdkImpl.i.ClearLogin();
    }

    public static void UpdateScreenOrientation(int orientation) {
        SdkLog.info("GameSdk UpdateScreenOrientation |%d", orientation);
        Baidu91SdkImpl.i.UpdateScreenOrientation(orientation);
    }

    /**
     * Stays null until a login succeeds.
     */
    public static String GetUserId() {
        SdkLog.info("GameSdk GetUserId");
        return Baidu91SdkImpl.i.GetUserId();
    }

    public static void SetAuthToken(String jsonData) {
        SdkLog.info("GameSdk SetAuthToken |%s", jsonData);
        Baidu91SdkImpl.i.SetAuthToken(jsonData);
    }

    public static String GetAuthToken() {
        SdkLog.info("GameSdk GetAuthToken");
        return Baidu91SdkImpl.i.GetAuthToken();
    }

    /**
     * Returns the login name stored at login time, not a separate nickname.
     */
    public static String GetNickName() {
        SdkLog.info("GameSdk GetNickName");
        return Baidu91SdkImpl.i.GetNickName();
    }

    public static void SetToolBallVisible(String jsonData) {
        SdkLog.info("GameSdk SetToolBallVisible |%s", jsonData);
        Baidu91SdkImpl.i.SetToolBallVisible(jsonData);
    }

    public static void OrderRoleInfo(String jsonData) {
    }

    /**
     * Ignored unless the player is logged in, and it must come before Charge.
     */
    public static void GenerateOrder(String jsonData) {
        SdkLog.info("GameSdk GenerateOrder |%s", jsonData);
        Baidu91SdkImpl.i.GenerateOrder(jsonData);
    }

    /**
     * Starts payment only when an order from GenerateOrder is stored with a matching
     * product_registerid; otherwise both are discarded.
     */
    public static void Charge(String jsonData) {
        SdkLog.info("GameSdk Charge |%s", jsonData);
        Baidu91SdkImpl.i.Charge(jsonData);
    }

    public static void CheckPayResult(String local_order) {
        SdkLog.info("GameSdk CheckPayResult |%s", local_order);
        Baidu91SdkImpl.i.CheckPayResult(local_order);
    }

    public static String GetLastLocalOrderId() {
        SdkLog.info("GameSdk GetLastLocalOrderId");
        return Baidu91SdkImpl.i.GetLastLocalOrderId();
    }

    public static String GetLastProductRegisterId() {
        SdkLog.info("GameSdk GetLastProductRegisterId");
        return Baidu91SdkImpl.i.GetLastProductRegisterId();
    }

    public static boolean HasLoginAPI() {
        SdkLog.info("GameSdk HasLoginAPI");
        return Baidu91SdkImpl.i.HasLoginAPI();
    }
    /**
     * The calls from here down are forwarded without logging.
     */
    public static boolean HasExitApi() {
        return Baidu91SdkImpl.i.HasExitApi();
    }
    public static void DoExit() {
        Baidu91SdkImpl.i.DoExit();
    }
	
    public static void SubmitRoleData(String jsonData) {
        Baidu91SdkImpl.i.SubmitRoleData(jsonData);
    }

    public static boolean HasSdkCenterApi() {
        return Baidu91SdkImpl.i.HasSdkCenterApi();
    }

    public static void OpenSdkCenter() {
        Baidu91SdkImpl.i.OpenSdkCenter();
    }

    /**
     * The channel id is passed on as the platform string.
     */
    public static void DoUpdateApp(String controlversion, String updateurl, String desc) {
        Baidu91SdkImpl.i.DoUpdateApp(controlversion, updateurl, desc);
    }
}
