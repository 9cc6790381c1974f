/*
 * Static helpers that Unity game code calls for device and platform services: locale, email,
 * clipboard, vibration, photo capture, sharing, install checks, hardware address and advertising
 * ID. Most methods reach the system through UnityPlayer.currentActivity, so they need a live
 * current activity. Results return directly, except the advertising ID, which is posted back to
 * Unity through UnityMessageTools from a background thread.
 */
package com.zenridor.assncogame;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.zenridor.assncogame.activitys.TakePhotoActivity;
import com.zenridor.assncogame.manager.ShareManager;
import com.zenridor.assncogame.util.AdvertisingIdClient;
import com.zenridor.assncogame.util.Utils;
import com.unity3d.player.UnityPlayer;

import java.net.NetworkInterface;
import java.util.Locale;

public class SDKManager {
    public static String GetSystemyLanguage() {
        // Builds a tag such as "en-US" from the default locale; a locale without a country gives a
        // bare trailing hyphen, e.g. "en-".
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry().toUpperCase();
    }

    public static void SendEmail(String mailAddress, String title, String content) {
        Uri uri = Uri.parse("mailto:" + mailAddress);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_SUBJECT, title);
        it.putExtra(Intent.EXTRA_TEXT, content);
        Log.d("EamilFactroy", "start choose send Email app");
        // ACTION_SENDTO with a mailto URI narrows the chooser to apps handling that scheme.
        UnityPlayer.currentActivity.startActivity(Intent.createChooser(it, "Please Select Email App"));
    }

    public static void QuitGame() {
        // Kills this process at once, so no activity lifecycle callbacks run first.
        Process.killProcess(Process.myPid());
    }

    //判断app是否安装
    public static boolean IsInstallApp(String apkPackageName) {
        if (TextUtils.isEmpty(apkPackageName)) {
            return false;
        }

        try {
            // 获取指定包名的包信息
            UnityPlayer.currentActivity.getPackageManager().getPackageInfo(apkPackageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 抛出异常，说明没有安装
        }
        return false;
    }

    public static void TakePhoto(int compressScale, String fileName) {
        Intent intent = new Intent(UnityPlayer.currentActivity, TakePhotoActivity.class);
        // The compression value travels under the extra key "type", which TakePhotoActivity has to
        // read by that key.
        intent.putExtra("type", compressScale);
        intent.putExtra("fileName", fileName);
        UnityPlayer.currentActivity.startActivity(intent);
    }

    public static void CopyToClipBoard(String str) {
        try {
            ClipboardManager cm = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(str);
        } catch(Exception e) {
            Utils.Log("copy to clipbord error:", e.toString());
        }
    }

    public static String GetMacaddr(){
        StringBuffer strBuff = new StringBuffer();
        try
        {
            // Tries "eth1" first, then "wlan0"; if neither interface exists the result is an empty
            // string.
            NetworkInterface ni = NetworkInterface.getByName("eth1");
            if(null == ni)
            {
                ni = NetworkInterface.getByName("wlan0");
            }
            if(null == ni)
            {
                return "";
            }
            // 此处使用hex 表示，也可以分开
            byte[] mac = ni.getHardwareAddress();
            // Each byte becomes two upper-case hex digits and a colon, e.g. bytes 0A 1B give
            // "0A:1B:", and the trailing colon is then removed.
            for (byte b : mac)
            {
                strBuff.append(String.format("%02X:",b));
            }
            if(strBuff.length() > 0) {
                strBuff.deleteCharAt(strBuff.length()-1);
            }
            return strBuff.toString();
        } catch (Exception ex) {
            Utils.Log("get macaddr is err；", ex.toString());
        }
        return "";
    }

    public static void GetGoogleAdId() {
        // Runs the lookup off the calling thread and reports under "getadid": status 1 with the
        // ID, or 2 with the exception text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(UnityPlayer.currentActivity);
                    UnityMessageTools.SendMessageToUnity("getadid", 1, adInfo.getId());
                } catch (Exception e) {
                    UnityMessageTools.SendMessageToUnity("getadid", 2, e.toString());
                }
            }
        }).start();
    }

    public static boolean SavePicToPhoto(String path, String fileName) {
        return Utils.SavePicToPhoto(path, fileName);
    }

    public static void ShareText(String mimeType, String text) {
        ShareManager.ShareText(mimeType, text);
    }

    public static void SharePic(String mimeType, String text, String filePath) {
        ShareManager.SharePic(mimeType, text, filePath);
    }

    public static void SetStrictMode() {
        // A builder with nothing enabled yields a VM policy with no checks, replacing any earlier
        // one; it is applied on the UI thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
        });
    }

    public static void Vibrator(float second) {
        Vibrator v = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Seconds become truncated milliseconds, e.g. 0.25 gives 250 and 0.0009 gives 0.
        v.vibrate((long)(second*1000));
    }
}
