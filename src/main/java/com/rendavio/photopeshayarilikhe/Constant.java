package com.rendavio.photopeshayarilikhe;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static state shared between the shayari list and the editor.
 */
public class Constant {
    /** 1 once a shayari has been picked from the love list. */
    public static int num;
    /** Index into ShayartiLove.shayari of the picked shayari. */
    public static int ststuscurrentPos;
    public static String sayri;
    public static boolean issayri;

    /**
     * Writes the bitmap as a PNG file under a new name into the app's private storage and returns
     * that file's absolute path.
     */
    public static String saveToInternalStorage(Bitmap bitmap, Context context) throws IOException {
        File file = File.createTempFile("Image-", ".png", context.getDir("images", Context.MODE_PRIVATE));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
