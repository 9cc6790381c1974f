/*
 * Logs under the SDKManager tag and copies a picture into the shared Pictures directory.
 */
package com.zenridor.assncogame.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    public static void Log(String title, String msg) {
        android.util.Log.d("SDKManager", title + msg);
    }

    /**
     * Streams the file at path into Pictures/fileName, overwriting any file of that name, then
     * asks the media scanner to index it. It logs and returns false if either stream fails, for
     * example when path does not exist.
     */
    public static boolean SavePicToPhoto(String path, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        dir.mkdirs();
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            Log("save pic to photo error:", e.toString());
            return false;
        }
        UnityPlayer.currentActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
