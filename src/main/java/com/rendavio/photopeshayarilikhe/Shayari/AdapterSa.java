package com.rendavio.photopeshayarilikhe.Shayari;

import android.widget.ArrayAdapter;

/**
 * Rows of the shayari list, one whole shayari each.
 */
public class AdapterSa extends ArrayAdapter<String> {
    public AdapterSa(StatusSample activity, String[] items) {
        super(activity, android.R.layout.simple_list_item_1, items);
    }
}
