/*
 * Puts an editable text on the photo inside art_controls. The TextView starts as "Text" at 28sp in
 * the base font chosen by Mahi_Info_UtilSupport.font and sits inside the border. A
 * MultiTouchListener moves, scales and turns it. Each touch first hides the controls, and a touch
 * that does not move reaches performClick, which shows them again. Edit asks the hosting
 * EditActivity to open its text editor, and delete detaches the text and then notifies the close
 * listener. The setters restyle the inner TextView.
 */
package com.rendavio.photopeshayarilikhe.sticker;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rendavio.photopeshayarilikhe.EditActivity;
import com.rendavio.photopeshayarilikhe.Mahi_Info_UtilSupport;
import com.rendavio.photopeshayarilikhe.MultiTouchListener;
import com.rendavio.photopeshayarilikhe.OnTouch;
import com.rendavio.photopeshayarilikhe.R;

/**
 * A text on the photo. A drag moves it; a tap selects it and shows its controls: edit, which opens
 * the editor's text editor screen, and delete.
 */
public class Mahi_Info_TextArt extends FrameLayout implements OnTouch {
    public TextView textViewArt;
    private final View border;
    private final View edit;
    private final View delete;
    private OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void close();
    }

    public Mahi_Info_TextArt(final Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textViewArt = new TextView(context);
        textViewArt.setTextSize(28);
        textViewArt.setText("Text");
        // font must be a valid index into fontFromAsset at the moment the art is built.
        textViewArt.setTypeface(Typeface.createFromAsset(context.getAssets(), Mahi_Info_UtilSupport.fontFromAsset[Mahi_Info_UtilSupport.font]));
        inflate(context, R.layout.art_controls, this);
        border = findViewById(R.id.border);
        ((ViewGroup) border).addView(textViewArt);
        edit = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);
        // The context must be the EditActivity itself, or the cast fails on the first edit tap.
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditActivity) context).openTextEditor();
            }
        });
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(Mahi_Info_TextArt.this);
                // setOnCloseListner must have been called before delete is tapped; the art is
                // already detached when close runs.
                onCloseListener.close();
            }
        });
        setOnTouchListener(new MultiTouchListener(this));
    }

    /** The editor's click listener runs first, then this text art shows its controls. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        border.setSelected(true);
        edit.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);
        return handled;
    }

    /**
     * Also reached through removeBorder at the start of every touch.
     */
    public void disableAll() {
        border.setSelected(false);
        edit.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
    }

    @Override
    public void removeBorder() {
        disableAll();
    }

    public String getText() {
        return textViewArt.getText().toString();
    }

    public void setText(String text) {
        textViewArt.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        textViewArt.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        textViewArt.setTextColor(color);
    }

    public void SetTextType(boolean bold, boolean italic) {
        // The style is rebuilt from the current typeface: bold alone gives BOLD (1), italic alone
        // gives ITALIC (2), both give BOLD_ITALIC (3), and neither gives 0.
        textViewArt.setTypeface(textViewArt.getTypeface(), (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
    }

    public void SetTextUnderline(boolean underline) {
        int flags = textViewArt.getPaintFlags();
        // Only the underline bit changes; every other paint flag is kept.
        textViewArt.setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setOnCloseListner(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
