/*
 * Runs the SDKManager call named by the call system property, written as method|arg|arg, and
 * prints what it returned and which activities it started. Each argument becomes an int or a float
 * where the matching parameter has that type, and is passed as a string otherwise. Every public
 * method with that name is invoked.
 */
package com.zenridor.assncogame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdService;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

// Does Unity's part; see README.md.
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void call() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdvertisingIdService());
        // The -1 limit keeps trailing empty fields, so IsInstallApp| passes one empty string.
        String[] call = System.getProperty("call").split("\\|", -1);
        for (Method method : SDKManager.class.getMethods()) {
            if (method.getName().equals(call[0])) {
                Object[] args = new Object[call.length - 1];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    args[i] = type == int.class ? Integer.valueOf(call[i + 1]) : type == float.class ? Float.valueOf(call[i + 1]) : call[i + 1];
                }
                System.out.println("returned: " + method.invoke(null, args));
            }
        }
        // Idles the main looper for about two seconds so asynchronous results, such as the
        // advertising id, can print before the test ends.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Follows the chain of EXTRA_INTENT extras, so a chooser is printed first and then the
        // intent it wraps.
        for (Intent it = shadowOf(activity).getNextStartedActivity(); it != null; it = it.getParcelableExtra(Intent.EXTRA_INTENT)) {
            System.out.println("started: " + it + " " + it.getData() + " " + it.getExtras());
        }
    }
}
