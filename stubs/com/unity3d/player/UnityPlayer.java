// Stand-in for Unity's player, the engine that loads this plug-in: it prints what reaches Unity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Only prints; Unity calls the GameObject's method.
        System.out.println("Unity " + gameObject + "." + methodName + ": " + message);
    }
}
