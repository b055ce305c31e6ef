/*
 * Declares the typed view handles and the two bindable variables of the new-house detail screen,
 * and leaves to a subclass how the variables reach the views. The subclass locates the views and
 * included bindings and passes them to the constructor, which assigns each field once. The setters
 * are abstract so the subclass can mark dirty state and schedule a rebind. The getters return
 * whatever value was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.tangshan.controller.house.house_detail.HouseNewDetailActivity;
import com.dalmevio.tangshan.views.ObservableNestedScrollView;

import lib.tangshan.app.controller.house.detail.model.NewHouseViewModel;

/**
 * View handles for activity_house_detail_new (the new-house detail): the toolbar icons, the
 * scroll view, and the included header, content and agent bar. Variables: viewModel (the title
 * follows its top information) and handler (the toolbar icons' clicks).
 */
public abstract class NewHouseBinding extends ViewDataBinding {
    @Bindable
    protected NewHouseViewModel viewModel;

    /**
     * Stored by setHandler. The subclass turns it into click listeners on the toolbar icons, or
     * clears them when it is null.
     */
    @Bindable
    protected HouseNewDetailActivity.HouseActionHandler handler;

    /**
     * This is the binding of the included agent bar layout, not a view; its own fields reach the
     * bar's views.
     */
    @NonNull
    public final NewHouseAgentBarBinding agentBar;

    @NonNull
    public final ImageView backIcon;

    /**
     * Included content binding; the subclass writes the title into its houseTitle view.
     */
    @NonNull
    public final NewHouseContentBinding content;

    @NonNull
    public final ImageView focusIcon;

    @NonNull
    public final NewHouseHeaderBinding header;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final ObservableNestedScrollView scrollView;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView unreadCount;

    protected NewHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NewHouseAgentBarBinding agentBar, ImageView backIcon, NewHouseContentBinding content,
            ImageView focusIcon, NewHouseHeaderBinding header, ImageView messageIcon,
            ObservableNestedScrollView scrollView, ImageView shareIcon, RelativeLayout toolbar,
            TextView unreadCount) {
        // _localFieldCount sizes the base class's table of watched observables. The subclass
        // passes 1 for the top-information LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentBar = agentBar;
        this.backIcon = backIcon;
        this.content = content;
        this.focusIcon = focusIcon;
        this.header = header;
        this.messageIcon = messageIcon;
        this.scrollView = scrollView;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.unreadCount = unreadCount;
    }

    /**
     * An implementation must store the value, mark it dirty and request a rebind. Storing it alone
     * would leave the views unchanged.
     */
    public abstract void setViewModel(@Nullable NewHouseViewModel viewModel);

    public abstract void setHandler(@Nullable HouseNewDetailActivity.HouseActionHandler handler);

    @Nullable
    public NewHouseViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public HouseNewDetailActivity.HouseActionHandler getHandler() {
        return handler;
    }
}
