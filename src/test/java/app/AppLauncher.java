/*
 * Runs as a single Robolectric test. It loads sample records into the in-process API server,
 * builds the activity named by the launch intent, taps agree on its consent dialog, then builds
 * the activity started next and waits for data. show() prints the visible text and renders each
 * screen into a 1080x1920 PNG, with draw() measuring views by hand and text() walking the view
 * tree.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.shaoxing.zzhf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app here (README): the API stand-in with stubs/server/sample-data.json, then the
 * manifest's launcher under Robolectric. Prints the visible text of the launcher screen (the
 * privacy consent on first launch) and, after agreeing, of the main screen, and saves a PNG of
 * each in target/. Run with: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The path is relative, so the test must run from the directory that holds stubs/.
        try (Reader data = Files.newBufferedReader(Paths.get("stubs/server/sample-data.json"), StandardCharsets.UTF_8)) {
            // Starting the server before any screen is built sets the base URL property before the
            // app first reads it.
            ApiTestServer.start().load(JsonParser.parseReader(data).getAsJsonObject());
        }
        // The activity class comes from the manifest's launch intent, so the test follows
        // whichever activity is marked as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity privacy = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // The consent dialog is taken to be the latest dialog shown while the launcher activity
        // was set up.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("launcher", privacy, consent);

        consent.findViewById(R.id.tvAgree).performClick();
        // Under Robolectric, the start is only recorded as an intent, so the next activity is
        // built from it here.
        Intent main = shadowOf(privacy).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        // The main screen fills asynchronously from the API; waiting for this text from the sample
        // records shows the data has arrived.
        ApiTestServer.await(() -> text(home.getWindow().getDecorView()).contains("镜湖花园"));
        show("main", home, null);
    }

    private static void show(String name, Activity activity, Dialog dialog) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Dialog text is appended after the screen text, matching the drawing order below.
        String text = text(screen) + (dialog == null ? "" : text(dialog.getWindow().getDecorView()));
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ") ==\n" + text);
        // The canvas has a fixed phone-like size, independent of Robolectric's display.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(screen, canvas, 0);
        if (dialog != null) {
            // A translucent black wash dims the screen behind the dialog.
            canvas.drawColor(0x66000000);
            draw(dialog.getWindow().getDecorView(), canvas, 1);
        }
        String file = "target/launch-" + name + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** Measures and draws a window's view on the canvas, full screen or centred (a dialog). */
    private static void draw(View view, Canvas canvas, int centred) {
        // centred is used as 0 or 1: it selects full width or five sixths of it (900 px on a 1080
        // canvas) and scales the offsets below.
        int width = centred == 0 ? canvas.getWidth() : canvas.getWidth() * 5 / 6;
        // A dialog may be shorter than the canvas, so its height is measured AT_MOST rather than
        // EXACTLY.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                centred == 0 ? View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        // For a dialog 600 px tall, the x offset is (1080-900)/2 = 90 and the y offset is
        // (1920-600)/2 = 660; with centred 0, both are 0.
        canvas.translate(centred * (canvas.getWidth() - width) / 2f, centred * (canvas.getHeight() - view.getMeasuredHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }

    /** The text of the shown TextViews, one a line. */
    private static String text(View view) {
        // A hidden view is skipped along with all its children, so text inside gone or invisible
        // parents is left out.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text adds no blank line.
            return text.length() == 0 ? "" : text + "\n";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
