/*
 * Opens the camera as soon as it is created, then saves the returned thumbnail as a JPEG in the
 * app's external files directory. It reports to Unity with type takephoto: status 1 with the
 * absolute path, or status 2 with a reason. The file name and JPEG quality come from the launching
 * intent's fileName and type extras, and every path ends with finish().
 */
package com.zenridor.assncogame.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zenridor.assncogame.UnityMessageTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class TakePhotoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture and a result without data both end up in the status 2 branch.
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        if (bitmap == null) {
            UnityMessageTools.SendMessageToUnity("takephoto", 2, "no photo taken");
            finish();
            return;
        }
        File file = new File(getExternalFilesDir(null), getIntent().getStringExtra("fileName"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra("type", 100), out);
            UnityMessageTools.SendMessageToUnity("takephoto", 1, file.getAbsolutePath());
        } catch (Exception e) {
            // Removes a partly written file so a failed save leaves nothing behind.
            file.delete();
            UnityMessageTools.SendMessageToUnity("takephoto", 2, e.toString());
        }
        finish();
    }
}
