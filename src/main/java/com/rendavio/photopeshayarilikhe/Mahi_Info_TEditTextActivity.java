/*
 * Lets the user rewrite one text. The field opens with the "stringtext" extra, and Done copies the
 * field into the static Mahi_Info_UtilSupport.txt_fromtexteditor and finishes with RESULT_OK. The
 * result intent carries no data, so the caller has to read the static field after this screen
 * closes.
 */
package com.rendavio.photopeshayarilikhe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Edits the text of a text art. Done hands the text back through
 * Mahi_Info_UtilSupport.txt_fromtexteditor.
 */
public class Mahi_Info_TEditTextActivity extends Activity {
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_edit);
        editText = (EditText) findViewById(R.id.editText);
        editText.setText(getIntent().getStringExtra("stringtext"));
        Button done = (Button) findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mahi_Info_UtilSupport.txt_fromtexteditor = editText.getText().toString();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
