/*
 * Declares the calls the game can make on a channel's SDK: start-up and teardown, the login
 * session, orders and payment, account switching, exit, an SDK centre and app updates. Most inputs
 * arrive as JSON strings, and the Has... queries return plain booleans.
 */
package com.obvifen.platform;

/**
 * What the game can ask of a channel's SDK; GameSdk forwards each of its static calls here.
 */
public interface IGameSdk {
    int ChannelId();

    void Init(String jsonData);

    void OnDestroy();

    boolean IsLogined();

    void DoLogin();

    void DoLogout();

    void ClearLogin();

    void UpdateScreenOrientation(int orientation);

    String GetUserId();

    void SetAuthToken(String jsonData);

    String GetAuthToken();

    String GetNickName();

    void SetToolBallVisible(String jsonData);

    void GenerateOrder(String jsonData);

    void Charge(String jsonData);

    void CheckPayResult(String local_order);

    String GetLastLocalOrderId();

    String GetLastProductRegisterId();

    boolean HasLoginAPI();

    void SwitchAccount();

    boolean HasExitApi();

    void DoExit();

    void SubmitRoleData(String jsonData);

    boolean HasSdkCenterApi();

    void OpenSdkCenter();

    void DoUpdateApp(String controlversion, String updateurl, String desc);
}
