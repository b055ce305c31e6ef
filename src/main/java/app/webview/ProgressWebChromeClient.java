/*
 * Shows page load progress on a progress bar, or closes a loading dialog when loading ends;
 * isTitle chooses which.
 */
package app.webview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页加载进度:有标题栏时显示进度条,无标题栏时显示加载框,加载完后隐藏
 */
public class ProgressWebChromeClient extends WebChromeClient {

    private final Activity activity;
    private final ProgressBar progressBar;
    private final Dialog dialog;
    private final boolean isTitle;

    public ProgressWebChromeClient(Activity activity, ProgressBar progressBar, Dialog dialog, boolean isTitle) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.isTitle = isTitle;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (isTitle) {
            // Example: 40 shows the bar at 40, and 100 hides it. progressBar must be non-null when
            // isTitle is true.
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        } else if (newProgress == 100 && dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
