// Stand-in for the channel SDK's settings, which can't be had here: it keeps what it is set to.
package com.duoku.platform;

public class DkPlatformSettings {
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 0;

    public enum GameCategory { ONLINE_Game }

    public GameCategory gameCategory;
    public String appid;
    public String appkey;
    public Integer orient;

    public void setGameCategory(GameCategory category) {
        gameCategory = category;
    }

    public void setAppid(String id) {
        appid = id;
    }

    public void setAppkey(String key) {
        appkey = key;
    }

    public void setOrient(int orientation) {
        orient = orientation;
    }
}
