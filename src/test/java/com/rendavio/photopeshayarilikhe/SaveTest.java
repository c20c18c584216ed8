/*
 * Robolectric tests of the editor's save button. With write-storage permission granted, saving
 * hides the sticker's delete handle and writes the picture twice: once to the file named by the
 * "FilePath" extra of the intent it starts, and once into the "Shayari Editor" folder under public
 * Pictures. That intent opens ShareActivity, which shows the picture and sends the same file
 * through ACTION_SEND. A failed save shows "Failed!" and leaves the editor open; without the
 * permission, saving asks for it and writes nothing.
 */
package com.rendavio.photopeshayarilikhe;

import static com.rendavio.photopeshayarilikhe.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.rendavio.photopeshayarilikhe.Activity.ShareActivity;
import com.rendavio.photopeshayarilikhe.StickerView.StickerImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * Returns an empty array when listFiles gives null because the folder does not exist, so
     * callers can always read length.
     */
    private static File[] galleryCopies() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Shayari Editor").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void savedPictureIsWrittenTwiceAndShared() throws Exception {
        EditActivity editor = editor();
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StickerImageView sticker = PickTest.pickSticker(editor, 0);
        editor.findViewById(R.id.imageViewSave).performClick();
        // The handle is already hidden when the click returns, before the save has finished.
        assertFalse(sticker.findViewById(R.id.delete).isShown());
        // Saving completes asynchronously, so this polls until the editor finishes itself.
        waitFor(editor::isFinishing);

        Intent share = shadowOf(editor).getNextStartedActivity();
        String path = share.getStringExtra("FilePath");
        // The saved bitmap has the same width as the flEditor view.
        assertEquals(photo(editor).getWidth(), BitmapFactory.decodeFile(path).getWidth());
        assertEquals(1, galleryCopies().length);
        assertNotNull(BitmapFactory.decodeFile(galleryCopies()[0].getPath()));

        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        ImageView image = screen.findViewById(R.id.image);
        assertEquals(photo(editor).getHeight(), ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
        screen.findViewById(R.id.share).performClick();
        // The share click starts an intent that wraps the real send intent under EXTRA_INTENT, as
        // a chooser does.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aFailedSaveKeepsTheEditorOpen() throws Exception {
        EditActivity editor = editor();
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Pictures must exist before a plain file can be created inside it.
        pictures.mkdirs();
        // A regular file takes the gallery folder's name, so the gallery copy cannot be written
        // and the save fails.
        new File(pictures, "Shayari Editor").createNewFile();
        editor.findViewById(R.id.imageViewSave).performClick();
        waitFor(() -> "Failed!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void withoutThePermissionNothingIsSavedAndItIsAskedFor() throws Exception {
        EditActivity editor = editor();
        editor.findViewById(R.id.imageViewSave).performClick();
        idle();
        // No permission was granted in this test, so the click must request exactly
        // WRITE_EXTERNAL_STORAGE.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        assertFalse(editor.isFinishing());
        assertEquals(0, galleryCopies().length);
        // getDir creates the folder when it is missing, so list() returns an array here.
        assertEquals(0, editor.getDir("images", Context.MODE_PRIVATE).list().length);
    }
}
