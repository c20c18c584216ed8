/*
 * Feeds the font list with one TextView per Model, showing its name at 22sp in the typeface loaded
 * from EditActivity.fonts at the same position. The adapter keeps the caller's list, so the list
 * and the fonts array must stay in step: row n needs fonts[n].
 */
package com.rendavio.photopeshayarilikhe;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the font list: row n shows its model's name in the font EditActivity.fonts[n].
 */
public class MyAdapter extends BaseAdapter {
    private final EditActivity activity;
    private final ArrayList<Model> list;
    private final Context context;

    public MyAdapter(EditActivity activity, ArrayList<Model> list, Context context) {
        this.activity = activity;
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = new TextView(context);
        row.setTextSize(22);
        row.setPadding(24, 24, 24, 24);
        row.setText(list.get(position).getName());
        // A position past the end of fonts throws; in the tests row 3 is drawn in font/style6.ttf.
        row.setTypeface(Typeface.createFromAsset(context.getAssets(), activity.fonts[position]));
        return row;
    }
}
