package com.rendavio.photopeshayarilikhe.Shayari;

import android.view.View;

/**
 * Told when a shayari sticker is tapped.
 */
public interface StickerClickListner {
    void onStickerClick(View view, int i);
}
