/*
 * Checks how pictures, stickers, shayari and backgrounds picked on other screens reach the
 * editor's photo, running EditActivity under Robolectric with the Screens helpers. RealMedia makes
 * a gallery Uri decode from the real file, so the gallery test can recognise its own 40 by 30 PNG.
 * pickShayari and pickSticker wrap pickFrom for the two list screens and cast what it returns;
 * EditorTest reuses pickShayari. Other tests cover sticker controls, backing out of a list, camera
 * and gallery results, the image-loader background and the colour dialog.
 */
package com.rendavio.photopeshayarilikhe;

import static com.rendavio.photopeshayarilikhe.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendavio.photopeshayarilikhe.Frame.BackgroundActivity;
import com.rendavio.photopeshayarilikhe.Shayari.ShayartiLove;
import com.rendavio.photopeshayarilikhe.Shayari.StatusSample;
import com.rendavio.photopeshayarilikhe.Shayari.StickerTextView;
import com.rendavio.photopeshayarilikhe.StickerView.StickerImageView;
import com.rendavio.photopeshayarilikhe.StickerView.StickerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The Config puts RealMedia in place for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickTest.RealMedia.class)
public class PickTest {
    /** Robolectric's MediaStore shadow makes up a bitmap for any Uri: this one reads the picture. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The reflector call marked @Direct runs the framework's own getBitmap, which opens
            // the Uri through the resolver and decodes it, instead of coming back into this
            // shadow.
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }

    static StickerTextView pickShayari(EditActivity editor, int position) {
        // R.id.ShayriL opens StatusSample, and R.id.lv is the shayari list on it.
        return (StickerTextView) pickFrom(editor, R.id.ShayriL, StatusSample.class, R.id.lv, position);
    }

    static StickerImageView pickSticker(EditActivity editor, int position) {
        // R.id.stickerlin opens StickerListActivity, and R.id.grid is its sticker grid.
        return (StickerImageView) pickFrom(editor, R.id.stickerlin, StickerListActivity.class, R.id.grid, position);
    }

    @Test
    public void aPickedShayariIsOnTheClipboardAndOnThePhoto() throws Exception {
        EditActivity editor = editor();
        StickerTextView sticker = pickShayari(editor, 2);
        assertEquals(ShayartiLove.shayari[2], ((TextView) mainView(sticker)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        // The picked row's text lands both on the sticker and on the clipboard.
        assertEquals(ShayartiLove.shayari[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A photo tap hides the sticker's controls, a sticker tap shows them, and a second photo
        // tap hides them again.
        photo(editor).performClick();
        assertFalse(sticker.findViewById(R.id.delete).isShown());
        tap(sticker);
        assertTrue(sticker.findViewById(R.id.delete).isShown());
        photo(editor).performClick();
        assertFalse(sticker.findViewById(R.id.delete).isShown());
    }

    @Test
    public void goingBackFromAListWithoutAPickChangesNothing() throws Exception {
        EditActivity editor = editor();
        pickShayari(editor, 0);
        int children = ((FrameLayout) photo(editor)).getChildCount();
        // Position -1 is passed for leaving a list without a pick, first on the shayari screen and
        // then on the sticker screen.
        pickFrom(editor, R.id.ShayriL, StatusSample.class, R.id.lv, -1);
        pickFrom(editor, R.id.stickerlin, StickerListActivity.class, R.id.grid, -1);
        // The count is taken after one real pick, so any child added by backing out would show as
        // a difference.
        assertEquals(children, ((FrameLayout) photo(editor)).getChildCount());
    }

    @Test
    public void aPickedStickerIsOnThePhotoAndItsDeleteRemovesIt() throws Exception {
        EditActivity editor = editor();
        StickerImageView sticker = pickSticker(editor, 1);
        ImageView image = (ImageView) mainView(sticker);
        // Grid position 1 maps to R.drawable.sticker2 through StickerListActivity.images.
        assertEquals(R.drawable.sticker2, shadowOf(image.getDrawable()).getCreatedFromResId());
        sticker.findViewById(R.id.delete).performClick();
        assertNull(sticker.getParent());
    }

    @Test
    public void stickerControlsShowOnATapAndHideOnDisableAllAndOnAPhotoTap() throws Exception {
        EditActivity editor = editor();
        StickerImageView sticker = pickSticker(editor, 0);
        View delete = sticker.findViewById(R.id.delete);
        View border = sticker.findViewById(R.id.border);
        // A new sticker starts selected, because the Mahi_Info_ClipArt constructor selects its
        // border.
        assertTrue(delete.isShown() && border.isSelected());
        editor.DisableAll();
        assertFalse(delete.isShown() || border.isSelected());
        tap(sticker);
        assertTrue(delete.isShown() && border.isSelected());
        photo(editor).performClick();
        assertFalse(delete.isShown() || border.isSelected());
        // With two stickers on the photo, tapping the first must show only its own controls.
        StickerImageView second = pickSticker(editor, 1);
        photo(editor).performClick();
        tap(sticker);
        assertTrue(delete.isShown());
        assertFalse(second.findViewById(R.id.delete).isShown());
    }

    private static Uri pngFile(EditActivity editor) throws Exception {
        File file = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 image, so a width of 40 on the background proves the real file was
            // decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void galleryAndCameraPicturesBecomeTheBackground() throws Exception {
        EditActivity editor = editor();
        ImageView background = editor.findViewById(R.id.ivPhotoImage);
        editor.findViewById(R.id.galleryL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // receiveResult hands the picked Uri to the editor's onActivityResult as the answer to the
        // gallery intent.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(pngFile(editor)));
        assertEquals(40, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());

        editor.findViewById(R.id.galleryL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // Without an output Uri, the camera answers with a small bitmap in the "data" extra;
        // assertSame checks that the editor shows that very bitmap.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertSame(thumbnail, ((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void aBackgroundFromTheBackgroundsScreenIsShownThroughImageLoader() throws Exception {
        EditActivity editor = editor();
        pickFrom(editor, R.id.bglin, BackgroundActivity.class, R.id.grid, 2);
        ImageView background = editor.findViewById(R.id.ivPhotoImage);
        // The image loader displays the picture asynchronously, so the test polls until a drawable
        // appears; 90 is the width expected of that drawable.
        waitFor(() -> background.getDrawable() != null);
        assertEquals(90, background.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void colourOkFillsTheBackground() throws Exception {
        EditActivity editor = editor();
        editor.findViewById(R.id.bgcolor).performClick();
        // OK without touching the colour applies the dialog's starting colour, expected to be
        // yellow, and leaves the photo with a BitmapDrawable that holds no bitmap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ImageView background = editor.findViewById(R.id.ivPhotoImage);
        assertEquals(Color.YELLOW, ((ColorDrawable) background.getBackground()).getColor());
        assertNull(((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void unreadablePictureFailsAndColourCancelIsToldSo() throws Exception {
        EditActivity editor = editor();
        editor.findViewById(R.id.galleryL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A file Uri that does not exist cannot be decoded, and the editor reports "Failed!" in a
        // toast.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/no/such.png"))));
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.bgcolor).performClick();
        // The negative button of the colour dialog is expected to toast "cancel".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("cancel", ShadowToast.getTextOfLatestToast());
    }
}
