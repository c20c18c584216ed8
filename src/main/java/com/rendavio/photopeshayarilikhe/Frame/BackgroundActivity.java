package com.rendavio.photopeshayarilikhe.Frame;

import android.content.Intent;

import com.rendavio.photopeshayarilikhe.R;
import com.rendavio.photopeshayarilikhe.StickerView.StickerListActivity;

/**
 * The sticker grid with the app's background images; a tap hands the image back as a "PATH" that
 * Universal Image Loader displays.
 */
public class BackgroundActivity extends StickerListActivity {
    {
        images = new Integer[]{R.drawable.bg1, R.drawable.bg2, R.drawable.bg3};
    }

    @Override
    protected Intent result(int drawable) {
        return new Intent().putExtra("PATH", "drawable://" + drawable);
    }
}
