/*
 * Builds a JSON object of type, status and msg and hands it to Unity's SDKManager.OnMessage, with
 * both strings escaped by JSONObject.quote.
 */
package com.zenridor.assncogame;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class UnityMessageTools {
    public static void SendMessageToUnity(String type, int status, String msg) {
        String json = "{\"type\":" + JSONObject.quote(type) + ",\"status\":" + status + ",\"msg\":" + JSONObject.quote(msg) + "}";
        UnityPlayer.UnitySendMessage("SDKManager", "OnMessage", json);
    }
}
