/*
 * Drives EditActivity under Robolectric through its own views, with the Screens helpers starting
 * the editor, sending touches and moving between screens. The tests cover the bars of entry
 * points, the drag, pinch and turn arithmetic of MultiTouchListener, editing an added text in
 * Mahi_Info_TEditTextActivity, the removal of an emptied text, and the style, font and colour
 * controls. addText and editText are steps that other tests reuse.
 */
package com.rendavio.photopeshayarilikhe;

import static com.rendavio.photopeshayarilikhe.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.rendavio.photopeshayarilikhe.Shayari.StickerTextView;
import com.rendavio.photopeshayarilikhe.sticker.Mahi_Info_TextArt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @Test
    public void launcherStartsTheEditorWithItsBars() throws Exception {
        EditActivity editor = editor();
        // isShown needs the view and each of its ancestors to be visible, so this also covers the
        // bars that hold the buttons.
        for (int id : new int[]{R.id.ivPhotoImage, R.id.etsayri, R.id.imageViewSave, R.id.galleryL, R.id.bglin,
                R.id.bgcolor, R.id.textlin, R.id.stickerlin, R.id.ShayriL}) {
            assertTrue(editor.findViewById(id).isShown());
        }
    }

    @Test
    public void oneFingerDragsTheTextAndTwoFingersScaleAndTurnIt() throws Exception {
        View etsayri = editor().findViewById(R.id.etsayri);
        touch(etsayri, MotionEvent.ACTION_DOWN, 10, 10);
        // A down at (10,10) and a move to (40,30) add 30 and 20 to the translation.
        touch(etsayri, MotionEvent.ACTION_MOVE, 40, 30);
        touch(etsayri, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30, etsayri.getTranslationX(), 0.01);
        assertEquals(20, etsayri.getTranslationY(), 0.01);

        touch(etsayri, MotionEvent.ACTION_DOWN, 0, 0);
        // The action code carries pointer index 1 in its index bits: a second finger lands at
        // (100,0) beside the first at (0,0).
        touch(etsayri, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0);
        // The second finger moves to (0,200). Spacing 100 to 200 doubles the scale, and the finger
        // angle 0 to 90 turns the view by 90 degrees.
        touch(etsayri, MotionEvent.ACTION_MOVE, 0, 0, 0, 200);
        assertEquals(2, etsayri.getScaleX(), 0.01);
        assertEquals(90, etsayri.getRotation(), 0.01);
        // A two-finger move never translates and the new down only records positions, so the
        // earlier 30 stays.
        assertEquals(30, etsayri.getTranslationX(), 0.01);
    }

    static Mahi_Info_TextArt addText(EditActivity editor) {
        editor.findViewById(R.id.textlin).performClick();
        assertTrue(editor.findViewById(R.id.textedit).isShown());
        editor.findViewById(R.id.add_txt).performClick();
        idle();
        // The new text art is expected to be the last view on the photo; the cast fails otherwise.
        return (Mahi_Info_TextArt) lastOnPhoto(editor);
    }

    /** Taps the text art, then its edit control, and sets the text in the text editor screen. */
    static void editText(EditActivity editor, Mahi_Info_TextArt art, String text) {
        tap(art);
        art.findViewById(R.id.edit).performClick();
        Mahi_Info_TEditTextActivity screen = started(editor, Mahi_Info_TEditTextActivity.class);
        EditText field = screen.findViewById(R.id.editText);
        // The screen opens with the art's current text, which it reads from its "stringtext"
        // extra.
        assertEquals(art.getText(), field.getText().toString());
        field.setText(text);
        // Done leaves the new text in Mahi_Info_UtilSupport.txt_fromtexteditor and finishes the
        // screen before control returns to the editor.
        screen.findViewById(R.id.done).performClick();
        back(editor, screen);
    }

    @Test
    public void addedTextIsEditedInTheTextEditorScreen() throws Exception {
        EditActivity editor = editor();
        Mahi_Info_TextArt art = addText(editor);
        assertEquals(View.GONE, art.findViewById(R.id.edit).getVisibility());
        editText(editor, art, "Dil se");
        assertEquals("Dil se", art.textViewArt.getText().toString());
        // The edit changes the same art in place rather than adding another.
        assertSame(art, lastOnPhoto(editor));
    }

    @Test
    public void anEmptiedTextIsRemovedOnTheNextDisableAll() throws Exception {
        EditActivity editor = editor();
        Mahi_Info_TextArt art = addText(editor);
        editText(editor, art, "");
        // An emptied text stays on the photo right after the edit; only the photo tap that follows
        // detaches it.
        assertSame(art, lastOnPhoto(editor));
        photo(editor).performClick();
        assertNull(art.getParent());
    }

    @Test
    public void styleButtonsRestyleTheSelectedText() throws Exception {
        EditActivity editor = editor();
        // Two texts are added so the restyled art is the most recent one and not simply the only
        // one.
        addText(editor);
        Mahi_Info_TextArt art = addText(editor);
        editor.findViewById(R.id.txt_type).performClick();
        assertTrue(editor.findViewById(R.id.texttype).isShown());
        editor.findViewById(R.id.bold_txt).performClick();
        assertEquals(Typeface.BOLD, art.textViewArt.getTypeface().getStyle());
        editor.findViewById(R.id.italic_txt).performClick();
        // Each style button replaces the style rather than adding to it: italic after bold gives
        // ITALIC alone.
        assertEquals(Typeface.ITALIC, art.textViewArt.getTypeface().getStyle());
        editor.findViewById(R.id.normal_txt).performClick();
        assertEquals(0, art.textViewArt.getTypeface().getStyle());
    }

    @Test
    public void aFontRowGivesTheSelectedTextThatFont() throws Exception {
        EditActivity editor = editor();
        Mahi_Info_TextArt art = addText(editor);
        editor.findViewById(R.id.txt_fonts).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        TextView row = (TextView) ((ListView) dialog.findViewById(R.id.showfont)).getChildAt(3);
        // Each row is drawn in the font it offers: row 3 uses font/style6.ttf.
        assertEquals("font/style6.ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
        pick(dialog.findViewById(R.id.showfont), 3);
        assertEquals("font/style6.ttf", shadowOf(art.textViewArt.getTypeface()).getFontDescription().getFamilyName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickedColourReachesTheTextAndTheShayariSticker() throws Exception {
        EditActivity editor = editor();
        // A shayari sticker is placed first, so the colour can be seen reaching both kinds of
        // text.
        StickerTextView shayari = PickTest.pickShayari(editor, 0);
        Mahi_Info_TextArt art = addText(editor);
        editor.findViewById(R.id.txt_color).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPicker picker = dialog.findViewById(R.id.picker);
        picker.setColor(Color.BLUE);
        // The picker is confirmed to hold blue before OK, so the later checks test the dialog and
        // not the picker.
        assertEquals(Color.BLUE, picker.getColor());
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(Color.BLUE, art.textViewArt.getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) mainView(shayari)).getCurrentTextColor());
        assertFalse(dialog.isShowing());
    }
}
