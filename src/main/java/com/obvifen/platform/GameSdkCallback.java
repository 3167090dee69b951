/*
 * Each callback becomes one UnitySendMessage to GAME_OBJECT, using the callback's own name as the
 * method. Login, order and pay go through send, which turns alternating key and value strings into
 * one JSON object string. Logout sends an empty string instead of JSON. The tests expect the keys
 * in the order they were passed.
 */
package com.obvifen.platform;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the game: each callback is one Unity message to the game object "GameSdk", to the method
 * of the same name, with its arguments as a JSON object keyed by their names.
 */
public class GameSdkCallback {
    private static final String GAME_OBJECT = "GameSdk";

    public static void Callback_Login(String userId, String authToken, String userName) {
        send("Callback_Login", "userId", userId, "authToken", authToken, "userName", userName);
    }

    public static void Callback_Logout() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "Callback_Logout", "");
    }

    public static void Callback_Order(String platform_order, String product_registerid) {
        send("Callback_Order", "platform_order", platform_order, "product_registerid", product_registerid);
    }

    public static void Callback_Pay(String local_order, String platform_order) {
        send("Callback_Pay", "local_order", local_order, "platform_order", platform_order);
    }

    /**
     * keysAndValues alternates key and value.
     */
    private static void send(String method, String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            // Steps by two, so keysAndValues needs an even length; each key takes the value after
            // it.
            for (int k = 0; k < keysAndValues.length; k += 2) {
                json.put(keysAndValues[k], keysAndValues[k + 1]);
            }
        } catch (JSONException e) {
            // Rethrown unchecked so the public callbacks need no throws clause.
            throw new IllegalArgumentException(e);
        }
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, json.toString());
    }
}
