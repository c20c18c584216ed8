package com.rendavio.photopeshayarilikhe.Shayari;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.rendavio.photopeshayarilikhe.R;

/**
 * Hosts the love shayari list; the pick is handed back by ShayartiLove.
 */
public class StatusSample extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_sample);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.love, new ShayartiLove()).commit();
        }
    }
}
