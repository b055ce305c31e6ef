/*
 * Wraps a PopupWindow that holds the contact add-menu layout at its content size and shows it as a
 * drop-down anchored below the attach view.
 */
package app.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galveren.tim.R;

/**
 * 类名:  ContactPopupMenu
 * 功能:  通讯录标题栏的添加菜单, 显示在 attach 下方
 */
public class ContactPopupMenu {

    private final View attach;
    private final PopupWindow popupWindow;

    public ContactPopupMenu(Activity activity, View attach, int menuType) {
        this.attach = attach;
        // The layout is inflated with no parent, so the popup's own wrap-content size governs its
        // layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.contact_popup_menu, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        popupWindow.showAsDropDown(attach);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
