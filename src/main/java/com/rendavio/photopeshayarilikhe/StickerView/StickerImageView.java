/*
 * Builds a sticker around a new ImageView; setImageResource casts mainView back to ImageView,
 * which holds because mainView is final and set only from this constructor.
 */
package com.rendavio.photopeshayarilikhe.StickerView;

import android.content.Context;
import android.widget.ImageView;

import com.rendavio.photopeshayarilikhe.sticker.Mahi_Info_ClipArt;

/**
 * A sticker whose main view is an image.
 */
public class StickerImageView extends Mahi_Info_ClipArt {
    public StickerImageView(Context context) {
        super(context, new ImageView(context));
    }

    public void setImageResource(int resId) {
        ((ImageView) mainView).setImageResource(resId);
    }
}
