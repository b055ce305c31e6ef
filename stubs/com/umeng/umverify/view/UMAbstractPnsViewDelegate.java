package com.umeng.umverify.view;

import android.view.View;

/**
 * Stands in for Umeng one-click verify's delegate for an app layout on the login page
 * (com.umeng.umverify.view.UMAbstractPnsViewDelegate): the page inflates the layout and hands
 * it over in onViewCreated.
 */
public abstract class UMAbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    void attach(View view) {
        rootView = view;
        onViewCreated(view);
    }
}
