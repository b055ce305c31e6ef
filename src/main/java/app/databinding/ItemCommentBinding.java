/*
 * Binds one comment row: author, time, text, counts for likes, replies and shares, a reply input,
 * and four icon-and-container pairs for the like, reply, share and more actions. It declares no
 * bound variables, so callers work with the views through the public fields. Each static factory
 * ends in ViewDataBinding with R.layout.item_comment, using the default component unless the
 * caller passes one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

public abstract class ItemCommentBinding extends ViewDataBinding {

    /**
     * rootLayout is its own field. The root handed to the constructor as _root goes to the base
     * class separately.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText replyInput;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView moreIcon;
    /**
     * Each action has both an icon field and a container field, so code can target either view of
     * the pair.
     */
    @NonNull
    public final LinearLayout likeContainer;
    @NonNull
    public final LinearLayout replyContainer;
    @NonNull
    public final LinearLayout shareContainer;
    @NonNull
    public final LinearLayout moreContainer;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView commentTime;
    @NonNull
    public final TextView commentContent;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView replyCount;
    @NonNull
    public final TextView shareCount;

    /**
     * Takes 16 view arguments in field order. There are runs of four ImageViews, four
     * LinearLayouts and six TextViews, so only argument order maps each field to its view.
     */
    public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout, EditText replyInput, ImageView likeIcon,
                                 ImageView replyIcon, ImageView shareIcon, ImageView moreIcon,
                                 LinearLayout likeContainer, LinearLayout replyContainer,
                                 LinearLayout shareContainer, LinearLayout moreContainer, TextView userName,
                                 TextView commentTime, TextView commentContent, TextView likeCount,
                                 TextView replyCount, TextView shareCount) {
        // Base state is set first. The assignments that follow only store references.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.replyInput = replyInput;
        this.likeIcon = likeIcon;
        this.replyIcon = replyIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.likeContainer = likeContainer;
        this.replyContainer = replyContainer;
        this.shareContainer = shareContainer;
        this.moreContainer = moreContainer;
        this.userName = userName;
        this.commentTime = commentTime;
        this.commentContent = commentContent;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.shareCount = shareCount;
    }

    /**
     * Inflates without a parent through the (inflater, component) form, which calls
     * inflateInternal with root null and attachToRoot false.
     */
    @NonNull
    public static ItemCommentBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent with attachToRoot false gives the row the parent's layout params without
     * adding it, the usual choice for a RecyclerView item.
     */
    @NonNull
    public static ItemCommentBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemCommentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_comment, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemCommentBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCommentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_comment, null, false,
                component);
    }

    /**
     * Wraps an existing item_comment view using the default component.
     */
    public static ItemCommentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentBinding bindView(@NonNull View view,
                                              @Nullable Object component) {
        // Succeeds only when bind returns this binding type for the view.
        return (ItemCommentBinding) ViewDataBinding.bind(component, view, R.layout.item_comment);
    }
}
