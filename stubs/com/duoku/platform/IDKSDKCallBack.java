// Stand-in for the channel SDK's answer callback, which can't be had here.
package com.duoku.platform;

public interface IDKSDKCallBack {
    void onResponse(String response);
}
