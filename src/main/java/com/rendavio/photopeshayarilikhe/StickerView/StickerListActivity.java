/*
 * Shows the entries of images in a grid and ends on a tap, returning RESULT_OK with whatever
 * result builds for the tapped drawable id. Subclasses such as BackgroundActivity change the list
 * by replacing images and the answer by overriding result. Leaving with back sets no result, so
 * the caller sees RESULT_CANCELED.
 */
package com.rendavio.photopeshayarilikhe.StickerView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.rendavio.photopeshayarilikhe.R;

/**
 * A grid of the app's sticker images; a tap hands the sticker's drawable id back as "stickerID".
 */
public class StickerListActivity extends Activity {
    /**
     * A subclass instance initializer runs after this field's initializer and before onCreate, so
     * the grid and the click handler read the subclass's array.
     */
    protected Integer[] images = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid);
        GridView grid = (GridView) findViewById(R.id.grid);
        // Resource id 0 is never inflated because getView builds each cell itself.
        grid.setAdapter(new ArrayAdapter<Integer>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(getItem(position));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes images directly because the adapter was built over the same
                // array.
                setResult(RESULT_OK, result(images[position]));
                finish();
            }
        });
    }

    protected Intent result(int drawable) {
        return new Intent().putExtra("stickerID", drawable);
    }
}
