/*
 * Test helpers that drive EditActivity and the screens it opens, under Robolectric, as a user
 * would. pickFrom ties them together: a bar click starts a screen for result, started() builds
 * that screen from the queued intent, pick() or a back press finishes it, back() feeds its result
 * to the editor, and lastOnPhoto() returns what was added. started() only peeks at the queued
 * intent, so back() must follow it to consume the same entry. idle() and waitFor() run main-looper
 * work, and touch() builds multi-finger events.
 */
package com.rendavio.photopeshayarilikhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/** Moves between the app's screens as a user does. */
class Screens {
    static EditActivity editor() throws Exception {
        return (EditActivity) Launch.start();
    }

    static View photo(EditActivity editor) {
        return editor.findViewById(R.id.flEditor);
    }

    static View lastOnPhoto(EditActivity editor) {
        FrameLayout flEditor = editor.findViewById(R.id.flEditor);
        // The last child is the view added most recently; if the frame has no children,
        // getChildAt(-1) yields null.
        return flEditor.getChildAt(flEditor.getChildCount() - 1);
    }

    /** The image or text of a sticker. */
    static View mainView(View sticker) {
        return ((ViewGroup) sticker.findViewById(R.id.border)).getChildAt(0);
    }

    /** The screen that the editor has just started. */
    static <T extends Activity> T started(EditActivity editor, Class<T> screen) {
        // Peeking leaves the intent queued so back() can take it and hand it to receiveResult.
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result back to the editor. */
    static void back(EditActivity editor, Activity screen) {
        assertTrue(screen.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The result is delivered against the original request intent, so the editor gets the
        // request code it used along with the screen's code and data.
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Opens a list screen from the editor's bar, taps a row (or goes back at -1) and returns to the editor. */
    static View pickFrom(EditActivity editor, int barItem, Class<? extends Activity> screen, int list, int position) {
        editor.findViewById(barItem).performClick();
        Activity activity = started(editor, screen);
        if (position < 0) {
            activity.onBackPressed();
        } else {
            pick(activity.findViewById(list), position);
        }
        back(editor, activity);
        return lastOnPhoto(editor);
    }

    static void pick(View list, int position) {
        // Running the looper first lets the adapter lay out its rows. getChildAt counts only
        // laid-out rows, so position must be a row that is on screen.
        idle();
        AdapterView<?> items = (AdapterView<?>) list;
        items.performItemClick(items.getChildAt(position), position, position);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 tries of 20 ms, about 10 seconds; sleeping lets background threads progress
        // and idle() runs what they post to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Fails the test if the condition never held within the limit.
        assertTrue(condition.getAsBoolean());
    }

    /** One touch event; xy holds x and y of each finger. */
    static void touch(View view, int action, float... xy) {
        // Two values per finger; an odd trailing value is ignored. For example, (10, 20, 30, 40)
        // gives two pointers, id 0 at (10, 20) and id 1 at (30, 40).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0 and precisions are 1; action is passed unchanged, so any
        // pointer index must already be encoded in it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void tap(View view) {
        // A tap is a down and an up at the view's centre, e.g. (50, 25) for a 100 by 50 view.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }
}
