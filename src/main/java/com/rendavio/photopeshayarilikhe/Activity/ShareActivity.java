/*
 * Shows the picture stored at the "FilePath" extra and, when share is pressed, offers that same
 * file to other apps through a system chooser. The path is read once in onCreate and captured by
 * the click listener, so the preview and the shared stream name the same file.
 */
package com.rendavio.photopeshayarilikhe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.rendavio.photopeshayarilikhe.R;

import java.io.File;

/**
 * Shows the saved picture ("FilePath") and shares it.
 */
public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        final String path = getIntent().getStringExtra("FilePath");
        ImageView image = (ImageView) findViewById(R.id.image);
        // When the file is missing or cannot be decoded, decodeFile returns null and the image
        // view is left empty.
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        Button share = (Button) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
    }
}
