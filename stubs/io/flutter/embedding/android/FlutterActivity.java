/*
 * Stands in for Flutter's io.flutter.embedding.android.FlutterActivity, whose engine (native
 * code and Dart) can't be had here. A plain activity: it runs no Dart and shows the name of the
 * entry point it was asked to run.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FlutterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getDartEntrypointFunctionName());
        setContentView(view);
    }

    public String getDartEntrypointFunctionName() {
        return "main";
    }
}
