/*
 * Runs SDKManager's public calls under Robolectric against a freshly set-up Activity installed as
 * UnityPlayer.currentActivity. The tests check the visible effects: system services, started
 * intents, written files, broadcasts and the JSON messages that reach Unity.
 * UnityPlayer.UnitySendMessage prints to standard output, which setUp redirects into the unity
 * buffer so tests can search it.
 */
package com.zenridor.assncogame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;

import com.google.android.gms.ads.identifier.AdvertisingIdService;
import com.zenridor.assncogame.activitys.TakePhotoActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowProcess;

import java.io.*;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    private final ByteArrayOutputStream unity = new ByteArrayOutputStream();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Autoflush puts each printed Unity message into the buffer as soon as println runs.
        System.setOut(new PrintStream(unity, true));
    }

    /**
     * Takes the next activity the host started, expects a chooser, and flattens its wrapped intent
     * into one string with the android.intent. prefixes removed, e.g. action.SEND null text/plain
     * Bundle[{extra.TEXT=play}].
     */
    private String chosen() {
        Intent it = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return (it.getAction() + " " + it.getData() + " " + it.getType() + " " + it.getExtras()).replace("android.intent.", "");
    }

    @Test
    public void plainCalls() {
        assertEquals("en-US", SDKManager.GetSystemyLanguage());
        assertTrue(SDKManager.IsInstallApp(activity.getPackageName()));
        assertFalse(SDKManager.IsInstallApp("no.such.app") || SDKManager.IsInstallApp(""));
        SDKManager.CopyToClipBoard("copied");
        assertEquals("copied", activity.getSystemService(ClipboardManager.class).getText());
        // The MAC address is either empty or six uppercase hex pairs separated by colons.
        assertTrue(SDKManager.GetMacaddr().matches("|([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        SDKManager.Vibrator(0.25f);
        // A strength of 0.25 is expected to vibrate for 250 milliseconds.
        assertEquals(250, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        // A strict policy goes in first, so the check proves SetStrictMode replaced it with LAX.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().build());
        SDKManager.SetStrictMode();
        assertEquals(StrictMode.VmPolicy.LAX.toString(), StrictMode.getVmPolicy().toString());
        SDKManager.QuitGame();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void sendEmailAndShare() {
        SDKManager.SendEmail("a@b.c", "Hi", "Hello");
        assertEquals("action.SENDTO mailto:a@b.c null Bundle[{extra.SUBJECT=Hi, extra.TEXT=Hello}]", chosen());
        SDKManager.ShareText("text/plain", "play");
        assertEquals("action.SEND null text/plain Bundle[{extra.TEXT=play}]", chosen());
        SDKManager.SharePic("image/png", "look", "/tmp/pic.png");
        assertEquals("action.SEND null image/png Bundle[{extra.TEXT=look, extra.STREAM=file:///tmp/pic.png}]", chosen());
    }

    @Test
    public void savePicToPhoto() throws Exception {
        File pic = new File(activity.getCacheDir(), "pic.png");
        Files.write(pic.toPath(), new byte[] {1, 2, 3});
        assertTrue(SDKManager.SavePicToPhoto(pic.getPath(), "saved.png"));
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "saved.png");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE + Uri.fromFile(copy), scan.getAction() + scan.getData());
        // A source path that does not exist must make the copy return false.
        assertFalse(SDKManager.SavePicToPhoto(pic.getPath() + ".none", "none.png"));
    }

    /**
     * Drives a whole capture: requests a photo with quality 80 named photo.jpg and starts
     * TakePhotoActivity from the intent the host launched. It then checks the camera was asked
     * for, delivers the given result, and returns where the photo would be saved.
     */
    private File takePhoto(int result, Intent data) {
        SDKManager.TakePhoto(80, "photo.jpg");
        TakePhotoActivity photo = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(photo).receiveResult(camera, result, data);
        assertTrue(photo.isFinishing());
        return new File(photo.getExternalFilesDir(null), "photo.jpg");
    }

    @Test
    public void takePhoto() {
        File file = takePhoto(Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)));
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        // The path's slashes appear as \/ in the message because the JSON quoting escapes them.
        assertTrue(unity.toString().contains("\"status\":1,\"msg\":\"" + file.getPath().replace("/", "\\/")));
        file.delete();
        assertFalse(takePhoto(Activity.RESULT_CANCELED, null).exists());
        assertTrue(unity.toString().contains("\"takephoto\",\"status\":2"));
    }

    private String adIdMessage() throws InterruptedException {
        unity.reset();
        SDKManager.GetGoogleAdId();
        // Polls up to 100 times, 50 ms apart, until a getadid message appears, idling the main
        // looper each time so queued callbacks such as the service connection can run.
        for (int i = 0; i < 100 && !unity.toString().contains("getadid"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return unity.toString();
    }

    @Test
    public void getGoogleAdId() throws Exception {
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdvertisingIdService());
        // The id must be 36 characters of lowercase hex and dashes, the form a random UUID string
        // takes.
        assertTrue(adIdMessage().matches("(?s).*\"getadid\",\"status\":1,\"msg\":\"[0-9a-f-]{36}\".*"));
        // Once the action cannot be bound, the same call must report status 2.
        shadowOf(activity.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        assertTrue(adIdMessage().contains("\"getadid\",\"status\":2,"));
    }
}
