/*
 * Wraps the agent search layout as a data-binding object that keeps final references to the search
 * input, icons, history list and tag flow, and carries one nullable SearchInfo variable. Static
 * factories either inflate the layout or attach to a view that already exists. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_agent_search.
 * When the caller gives no component, DataBindingUtil.getDefaultComponent() is filled in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.agent.search.SearchInfo;

import com.dalmevio.tangshan.views.FlowLayout;
import com.shaoxing.zzhf.R;

public abstract class ActivityAgentSearchBinding extends ViewDataBinding {

    /**
     * Bound variable read by getSearchInfo. Java leaves it null until something assigns it, and
     * nothing in this class does.
     */
    @Bindable
    public SearchInfo mSearchInfo;
    @NonNull
    public final FlowLayout tagFlow;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout historyContainer;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView hotText;

    /**
     * Stores each view passed in exactly once, and the fields are final, so a binding never
     * switches to other views. _root and _localFieldCount go to ViewDataBinding unchanged.
     */
    public ActivityAgentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FlowLayout tagFlow, EditText searchInput, ImageView clearIcon,
                                         ImageView backIcon, ImageView searchIcon, LinearLayout historyContainer,
                                         RecyclerView historyList, TextView emptyText, TextView hotText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagFlow = tagFlow;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.historyContainer = historyContainer;
        this.historyList = historyList;
        this.emptyText = emptyText;
        this.hotText = hotText;
    }

    /**
     * Left abstract, so only a concrete subclass decides how a SearchInfo reaches the views. The
     * annotation allows null.
     */
    public abstract void setSearchInfo(@Nullable SearchInfo searchInfo);

    @Nullable
    public SearchInfo getSearchInfo() {
        return mSearchInfo;
    }

    /**
     * Goes through the (inflater, component) overload, which calls inflateInternal with root null
     * and attachToRoot false. The inflated root therefore gets no layout params from a parent.
     */
    @NonNull
    public static ActivityAgentSearchBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged. With true, the view is added to root. With
     * false, root only supplies layout params.
     */
    @NonNull
    public static ActivityAgentSearchBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAgentSearchBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityAgentSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_agent_search, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ActivityAgentSearchBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAgentSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_agent_search, null, false,
                component);
    }

    /**
     * Attaches to a view that already shows this layout instead of inflating a new one. Like the
     * short inflate forms, it uses the default component.
     */
    public static ActivityAgentSearchBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgentSearchBinding bindView(@NonNull View view,
                                                      @Nullable Object component) {
        // Passing the layout id ties the lookup to activity_agent_search. The cast succeeds only
        // when bind returns this binding type.
        return (ActivityAgentSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_agent_search);
    }
}
