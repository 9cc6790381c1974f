/*
 * Opens the system chooser for an ACTION_SEND intent from Unity's current activity, carrying text
 * alone or text plus a file stream of the given MIME type.
 */
package com.zenridor.assncogame.manager;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class ShareManager {
    public static void ShareText(String mimeType, String text) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType(mimeType);
        it.putExtra(Intent.EXTRA_TEXT, text);
        UnityPlayer.currentActivity.startActivity(Intent.createChooser(it, "Share"));
    }

    // A file:// Uri; SDKManager.SetStrictMode lets it leave the app.
    public static void SharePic(String mimeType, String text, String filePath) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType(mimeType);
        it.putExtra(Intent.EXTRA_TEXT, text);
        it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        UnityPlayer.currentActivity.startActivity(Intent.createChooser(it, "Share"));
    }
}
