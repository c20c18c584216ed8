/*
 * Stores a JPEG copy of the bitmap at quality 90 in a folder named after the app inside the shared
 * Pictures directory, then asks the media scanner to index it so gallery apps list it.
 */
package com.rendavio.photopeshayarilikhe;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts a copy of the picture in the device's public pictures, where the gallery sees it.
 */
public class SaveImage {
    public void Save(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        dir.mkdirs();
        // createTempFile adds a unique part after "Image-", so an earlier save is never
        // overwritten.
        File file = File.createTempFile("Image-", ".jpg", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
