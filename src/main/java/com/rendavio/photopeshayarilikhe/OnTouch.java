package com.rendavio.photopeshayarilikhe;

/**
 * Called by MultiTouchListener at the start of every touch.
 */
public interface OnTouch {
    void removeBorder();
}
