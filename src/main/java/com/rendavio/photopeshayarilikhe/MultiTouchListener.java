/*
 * Turns raw touch events into moves, scales, turns and clicks of the view it is attached to. Each
 * touch first asks the OnTouch owner to remove its border. A one-finger move shifts the view by
 * the change since the last event, while two fingers are measured against a snapshot taken when
 * the second finger landed. Every event is consumed, so the view is clicked only through
 * performClick, when the finger never passed the touch slop and no second finger came down.
 */
package com.rendavio.photopeshayarilikhe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * One finger drags the view, two fingers scale it by the change of their distance and turn it by
 * the change of their angle. A touch that does not move is a click on the view.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private final OnTouch onTouch;
    private float lastX, lastY, downX, downY;
    private float startSpacing, startAngle, startScale, startRotation;
    private boolean moved;

    public MultiTouchListener(OnTouch onTouch) {
        this.onTouch = onTouch;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouch.removeBorder();
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pointer coordinates are in the view's own frame, which is scaled and turned with it.
                startSpacing = spacing(event) * view.getScaleX();
                startAngle = angle(event) + view.getRotation();
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Both spacings are in screen pixels, so their ratio is the pinch factor:
                    // fingers 100 apart that spread to 200 at scale 1 give 1 * 200 / 100 = 2.
                    float scale = startScale * spacing(event) * view.getScaleX() / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // Angle plus rotation is the fingers' angle on screen. A second finger moving
                    // from (100,0) to (0,200) around a first finger at (0,0) takes 0 degrees to
                    // 90, so the view turns by 90.
                    view.setRotation(startRotation + angle(event) + view.getRotation() - startAngle);
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    moved |= Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > slop;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.performClick();
                }
                break;
        }
        // Stored after every event, DOWN included, so the first drag step is measured from the
        // down point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
