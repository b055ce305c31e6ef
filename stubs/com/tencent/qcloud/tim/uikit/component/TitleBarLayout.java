/*
 * Stand-in for TUIKit's TitleBarLayout: a title and a right-hand "+" button.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {

    private final TextView rightIcon;

    public TitleBarLayout(Context context, String title) {
        super(context);
        TextView middleTitle = new TextView(context);
        middleTitle.setText(title);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new TextView(context);
        rightIcon.setText("+");
        addView(rightIcon);
    }

    /**
     * This returns a TextView showing "+", where TUIKit's title bar gives its right icon as an
     * ImageView.
     */
    public TextView getRightIcon() {
        return rightIcon;
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }
}
