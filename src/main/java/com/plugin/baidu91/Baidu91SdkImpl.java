/*
 * Channel implementation of the game SDK interface, driving the DK platform's login and payment
 * activities. It keeps all session data in Baidu91Context. Calls that show UI are posted to the
 * main thread and return at once, and the platform's JSON responses then update the context and
 * report to the game through GameSdkCallback. Payment needs GenerateOrder to store an order first;
 * Charge then pairs it with payment data by product_registerid and derives the amount and exchange
 * ratio from the order. Logout, switch account and platform re-login requests all clear the local
 * login before the game is told.
 */
package com.plugin.baidu91;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.common.logging.Log;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.IDKSDKCallBack;
import com.duoku.platform.ui.DKContainerActivity;
import com.duoku.platform.ui.DKPaycenterActivity;
import com.obvifen.platform.GameSdkCallback;
import com.obvifen.platform.IGameSdk;
import com.obvifen.platform.IapOrder;
import com.obvifen.platform.IapPay;
import com.plugin.updateapp.UpdateAppSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class Baidu91SdkImpl implements IGameSdk {
    /**
     * Single shared instance; the constructor is private.
     */
    public static Baidu91SdkImpl i = new Baidu91SdkImpl();

    private Baidu91SdkImpl() {
    }

    /**
     * Builds a Handler on the main looper for each call, so platform activities start from the UI
     * thread whatever thread the game calls on.
     */
    private static void PostToMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    @Override
    public int ChannelId() {
        return Baidu91Context.i.ChannelId;
    }

    @Override
    public void Init(String jsonData) {
        Baidu91Context.i.init();
    }

    @Override
    public void OnDestroy() {
    }

    @Override
    public boolean IsLogined() {
        return Baidu91Context.i.isLogined();
    }

    @Override
    public void DoLogin() {
        // Launches the platform login screen and handles its state_code: 1021 stores the user and
        // reports a login, 1106 clears the session and reports a logout, and 1004 also clears and
        // reports a logout, then opens login again. Any other code leaves the state unchanged and
        // sends no callback.
        PostToMainThread(new Runnable() {
            public void run() {
                DkPlatform.invokeActivity(Baidu91Context.i.getContext(), getLoginIntent(), new IDKSDKCallBack() {
                    @Override
                    public void onResponse(String response) {
                        String _userName = null;
                        String _userId = null;
                        String _userSessionId = null;
                        // The default 0 matches no branch below, so a response without a success
                        // code changes nothing.
                        int _loginState = 0;
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            _loginState = jsonObj.getInt("state_code");
                            // 1021: 登录成功
                            if (1021 == _loginState) {
                                _userName = jsonObj.getString("user_name"); // 用户登录名
                                _userId = jsonObj.getString("user_id"); // 用户ID
                                _userSessionId = jsonObj.getString("user_sessionid"); // 用户登录的session_id
                            }
                        } catch (JSONException e) {
                            // A malformed response, or a 1021 response missing a user field,
                            // clears the login without notifying the game.
                            Baidu91Context.i.clearLogin();
                            return;
                        }
                        if (1021 == _loginState) {
                            Baidu91Context.i.setUserName(_userName);
                            Baidu91Context.i.setPlatformUserId(_userId);
                            // The session id is kept as the auth token that GetAuthToken returns.
                            Baidu91Context.i.setAuthToken(_userSessionId);
                            Baidu91Context.i.setLogined(true);

                            GameSdkCallback.Callback_Login(_userId, _userSessionId, _userName);
                        } else if (1106 == _loginState) {
                            // 1106: 用户自动退出
                            Baidu91Context.i.clearLogin();
                            GameSdkCallback.Callback_Logout();
                        } else if (1004 == _loginState) {
                            // 1004: 需要重新登录
                            Log.i("c", "callback DK_NEEDLOGIN");
                            Baidu91Context.i.clearLogin();
                            GameSdkCallback.Callback_Logout();
                            // Called from inside the callback, but DoLogin only posts a new login,
                            // so the stack does not grow.
                            DoLogin();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void DoLogout() {
        // The local state is cleared first, and the game gets no logout callback from this path.
        Baidu91Context.i.clearLogin();
        DkPlatform.doDKUserLogout();
    }

    @Override
    public void ClearLogin() {
        Baidu91Context.i.clearLogin();
    }

    @Override
    public void UpdateScreenOrientation(int orientation) {
    }

    @Override
    public String GetUserId() {
        return Baidu91Context.i.getPlatformUserId();
    }

    @Override
    public void SetAuthToken(String jsonData) {
    }

    @Override
    public String GetAuthToken() {
        return Baidu91Context.i.getAuthToken();
    }

    @Override
    public String GetNickName() {
        return Baidu91Context.i.getUserName();
    }

    /**
     * Parsing or field errors are swallowed.
     */
    @Override
    public void SetToolBallVisible(String jsonData) {
        try {
            JSONObject json = new JSONObject(jsonData);
            json.getInt("visible");
        } catch (Throwable t) {
        }
    }

    @Override
    public void GenerateOrder(String jsonData) {
        SdkLog.info("DjoySdkImpl GenerateOrder:%s", jsonData);
        // Ignored entirely while logged out, so no Callback_Order is sent.
        if (!Baidu91Context.i.isLogined()) {
            SdkLog.info("DjoySdkImpl GenerateOrder: not logined");
            return;
        }
        // Every field is required: a missing one throws JSONException before clearIap, so an
        // earlier stored order is kept.
        try {
            final JSONObject json = new JSONObject(jsonData);
            String product_registerid = json.getString("product_registerid");

            final IapOrder order = new IapOrder();
            order.appid = json.getString("appid");
            order.appname = json.getString("appname");
            order.serverid = json.getString("serverid");
            order.servername = json.getString("servername");
            order.product_registerid = json.getString("product_registerid");
            order.productname = json.getString("productname");
            order.productnumber = json.getString("productnumber");
            order.productprice = json.getString("productprice");
            order.userId = json.getString("userId");
            order.callbackurl = json.getString("callbackurl");

            // A new order drops any payment left from an earlier purchase, so Charge must follow
            // this order.
            Baidu91Context.i.clearIap();
            Baidu91Context.i.setOrder(order);

            // The first argument is always empty; the registration id lets the game match the
            // reply to its order.
            GameSdkCallback.Callback_Order("", product_registerid);
        } catch (JSONException e) {
            SdkLog.error(e, "invalid jsonData: %s", jsonData);
            return;
        }
    }

    @Override
    public void Charge(String jsonData) {
        try {
            SdkLog.info("DjoySdkImpl Charge:" + jsonData);
            JSONObject json = new JSONObject(jsonData);
            final IapPay pay = new IapPay();
            pay.local_order = json.getString("local_order");
            pay.platform_order = json.getString("platform_order");
            pay.product_id = json.getString("product_id");
            pay.product_registerid = json.getString("product_registerid");
            pay.product_platformdata = json.getString("product_platformdata");
            pay.cyAppKey = json.getString("cyAppKey");

            // pay is stored before checking, so the check below really tests for a missing order
            // or mismatched registration ids, compared ignoring case.
            Baidu91Context.i.setPay(pay);

            final IapOrder _order = Baidu91Context.i.getOrder();
            final IapPay _pay = Baidu91Context.i.getPay();

            if (_order == null || _pay == null ||
                    !_order.product_registerid.equalsIgnoreCase(_pay.product_registerid)) {
                SdkLog.info("iap context is invalid, check order and pay");
                // On a mismatch the whole purchase is discarded and the game receives no callback.
                Baidu91Context.i.clearIap(); //清空相关数据
            } else {

                // A non-numeric productprice throws NumberFormatException, which the JSONException
                // handler below does not catch.
                final float money = Float.parseFloat(_order.productprice);
                final String productName = _order.productname;
                final String strOrderId = _pay.local_order;
                // Truncated toward zero: a price of 6.5 gives an amount of 6.
                final int amount = (int) money;
                double exchangeRatio = 10;
                try {
                    double yuanbaoNum = Float.parseFloat(_order.productnumber);
                    // Currency units per unit of price, for example productnumber 60 with price 6
                    // gives 10. If productnumber fails to parse, the default of 10 stays. A price
                    // of 0 gives infinity, which the int cast below turns into Integer.MAX_VALUE.
                    exchangeRatio = yuanbaoNum / money;
                } catch (Exception ex) {
                }


                // Also truncated: 60 at price 6.5 is 9.23, which becomes 9.
                final int pay_exchangeRatio = (int) exchangeRatio;
                final String pay_registerid = _pay.product_registerid;

                // Values are copied into finals so the posted runnable and callback see this
                // purchase even if the context changes later.
                PostToMainThread(new Runnable() {
                    public void run() {
                        DkPlatform.invokeActivity(Baidu91Context.i.getContext(),
                                getRechargeIntent(amount, pay_exchangeRatio,
                                        productName, strOrderId, pay_registerid),
                                new IDKSDKCallBack() {
                                    @Override
                                    public void onResponse(String response) {
                                        SdkLog.info(response);
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);

                                            // 获取状态码
                                            int mStateCode = jsonObject.getInt("state_code");

                                            // 获取交易消息描述
                                            jsonObject.getString("message");

                                            // 获取充值返回的cp_order_id
                                            String mOrderId;
                                            // A missing cp_order_id and a JSON null both become an
                                            // empty string.
                                            if (!jsonObject.isNull("cp_order_id")) {
                                                mOrderId = jsonObject.getString("cp_order_id");
                                            } else {
                                                mOrderId = "";
                                            }

                                            // 0: 支付成功，-1: 支付失败，两者都回调本地订单
                                            if (mStateCode == 0) {
                                                // Success (0) and failure (-1) report the same
                                                // callback, so the game must check the result
                                                // itself. Other codes report nothing, and the order
                                                // and pay stay stored in either case.
                                                GameSdkCallback.Callback_Pay(_pay.local_order, mOrderId);
                                            } else if (mStateCode == -1) {
                                                GameSdkCallback.Callback_Pay(_pay.local_order, mOrderId);
                                            }


                                        } catch (Exception e) {
                                            SdkLog.error(e.toString());
                                        }

                                    }
                                });

                    }
                });
            }
        } catch (JSONException e) {
            SdkLog.error(e, "invalid jsonData: %s", jsonData);
            return;
        }
    }

    @Override
    public void CheckPayResult(String local_order) {
    }

    @Override
    public String GetLastLocalOrderId() {
        return "";
    }

    @Override
    public String GetLastProductRegisterId() {
        return "";
    }

    @Override
    public boolean HasLoginAPI() {
        return true;
    }

    @Override
    public void SwitchAccount() {
        // When logged in, the local session is cleared right away, then the platform logout and a
        // new login run together on the main thread. No logout callback is sent on this path.
        if (Baidu91Context.i.isLogined()) {
            Baidu91Context.i.clearLogin();
            PostToMainThread(new Runnable() {
                public void run() {
                    DkPlatform.doDKUserLogout();
                    DoLogin();
                }
            });
        } else {
            // With no session there is nothing to log out, so login starts directly.
            DoLogin();
        }
    }
    @Override
    public boolean HasExitApi() { return false; }
    @Override
    public void DoExit() {}
    @Override
    public void SubmitRoleData(String jsonData) {
    }
    @Override
    public boolean HasSdkCenterApi() { return false; }
    @Override
    public void OpenSdkCenter() {
    }

    /**
     * Login screen intent used by DoLogin, selected by function_code 1001.
     */
    private Intent getLoginIntent() {
        Bundle bundle = new Bundle();
        bundle.putInt("function_code", 1001);
        Intent intent = new Intent(Baidu91Context.i.getContext(), DKContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private Intent getAccountIntent() {
        Bundle bundle = new Bundle();
        bundle.putInt("function_code", 5001);
        Intent intent = new Intent(Baidu91Context.i.getContext(), DKContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Payment screen intent. Numbers are passed as decimal strings, and Charge passes the
     * product_registerid as the pay description.
     */
    private Intent getRechargeIntent(int amount, int exchangeRatio, String strGamebiName, String strOrderId,
                                     String strPayDesc) {
        Bundle bundle = new Bundle();
        bundle.putInt("function_code", 2001);
        bundle.putString("cp_amount", "" + amount);
        bundle.putString("cp_exchange_ratio", "" + exchangeRatio);
        bundle.putString("cp_order_id", strOrderId);
        bundle.putString("cp_pay_desc", strPayDesc);
        bundle.putString("cp_gamebi_name", strGamebiName);
        Intent intent = new Intent(Baidu91Context.i.getContext(), DKPaycenterActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void DoUpdateApp(String controlversion, String updateurl, String desc)
    {
        // The channel id is converted to a decimal string, for example "8521".
        String platform = "" + ChannelId();
        UpdateAppSdk.DoUpateApp(platform, controlversion, updateurl, desc);
    }
}
