/*
 * Stands in for the app's Flutter screens (SingleFlutterActivity runs a Flutter engine at the
 * entrypoint the caller names: the property calculator, property submission, ...). Flutter can't
 * be had here: this plain activity shows the entrypoint it was asked for.
 */
package com.dalmevio.tangshan.flutter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SingleFlutterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("entrypoint"));
        setContentView(text);
    }
}
