/*
 * Wraps one main view in the art_controls layout. The view goes inside the border, the delete
 * control takes the whole sticker off its parent, and a MultiTouchListener drags, pinches and
 * clicks it. A new sticker starts selected with its controls showing. Every touch first calls
 * removeBorder, which hides delete and clears the border's selection.
 */
package com.rendavio.photopeshayarilikhe.sticker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendavio.photopeshayarilikhe.MultiTouchListener;
import com.rendavio.photopeshayarilikhe.OnTouch;
import com.rendavio.photopeshayarilikhe.R;

/**
 * A sticker on the photo: one main view inside a border, and a delete control. A drag moves it and a
 * tap clicks it.
 */
public class Mahi_Info_ClipArt extends FrameLayout implements OnTouch {
    protected final View mainView;
    private final View border;
    private final View delete;

    public Mahi_Info_ClipArt(Context context, View mainView) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.mainView = mainView;
        inflate(context, R.layout.art_controls, this);
        border = findViewById(R.id.border);
        ((ViewGroup) border).addView(mainView);
        border.setSelected(true);
        delete = findViewById(R.id.delete);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(Mahi_Info_ClipArt.this);
            }
        });
        setOnTouchListener(new MultiTouchListener(this));
    }

    /**
     * The border's selection and the visibility of delete always change together, so callers
     * toggle the controls through this method.
     */
    public void setControlItemsHidden(boolean hidden) {
        border.setSelected(!hidden);
        delete.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void disableAll() {
        setControlItemsHidden(true);
    }

    @Override
    public void removeBorder() {
        disableAll();
    }
}
