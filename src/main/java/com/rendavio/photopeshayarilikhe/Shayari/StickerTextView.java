/*
 * Builds a sticker around a new TextView and reports each click with the sticker and its view id.
 * setText and setColor cast mainView back to TextView, which holds because only this constructor
 * supplies it.
 */
package com.rendavio.photopeshayarilikhe.Shayari;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rendavio.photopeshayarilikhe.sticker.Mahi_Info_ClipArt;

/**
 * A sticker whose main view is a multi-line text; a tap on it tells the listener.
 */
public class StickerTextView extends Mahi_Info_ClipArt {
    public StickerTextView(Context context, final StickerClickListner listener) {
        super(context, new TextView(context));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId is View.NO_ID unless an id was given to the sticker after construction.
                listener.onStickerClick(StickerTextView.this, getId());
            }
        });
    }

    public void setText(String text) {
        ((TextView) mainView).setText(text);
    }

    public void setColor(int color) {
        ((TextView) mainView).setTextColor(color);
    }
}
