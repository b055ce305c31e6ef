/*
 * Wraps the first-hand detail screen's view tree. The constructor resolves 17 slots, links the
 * three included child bindings and schedules a full pass. Setting the view model or action
 * handler sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under a lock, pushes only what changed into the detail include and the toolbar listeners, and
 * finally runs the children's pending work. Lifecycle owner, invalidation and pending checks are
 * forwarded to all three children.
 */
package app.house.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity;
import com.dalmevio.tangshan.views.ObservableNestedScrollView;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.house.main.controller.detail.house.viewmodel.HouseDetailViewModel;

/**
 * Binds activity_house_detail_first (the first-hand detail): the view model and the actionHandler
 * are handed to the body's HouseFirstDetailBinding (content.houseDetail), and the toolbar icons call
 * the actionHandler. Slots 0 to 3 are views found by their binding tags (the root, the coordinator, the
 * scroll view, the agent bar's frame); 4 to 6 are the included header, content and agent bar; the
 * rest come from the view-id table. Dirty bits: 0x4 viewModel,
 * 0x8 actionHandler, 0x10 full invalidation.
 */
public class ActivityHouseDetailFirstBinding extends ViewDataBinding {
    /**
     * Sized to the 17 slots passed to mapBindings, though only entries 1 to 3 carry includes.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(17);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Each include is registered on the parent view at the first index and receives the
        // binding slot given in the second array; for example, the header inside slot 1 becomes
        // slot 4.
        INCLUDES.setIncludes(1, new String[]{"house_first_header"}, new int[]{4},
                new int[]{R.layout.house_first_header});
        INCLUDES.setIncludes(2, new String[]{"house_first_content"}, new int[]{5},
                new int[]{R.layout.house_first_content});
        INCLUDES.setIncludes(3, new String[]{"house_first_agent_bar"}, new int[]{6},
                new int[]{R.layout.house_first_agent_bar});
        // Each view id maps to the slot the constructor casts to the matching field below.
        VIEW_ID_TO_INDEX.put(R.id.dealStatus, 7);
        VIEW_ID_TO_INDEX.put(R.id.focusLabel, 8);
        VIEW_ID_TO_INDEX.put(R.id.niceHouseLabel, 9);
        VIEW_ID_TO_INDEX.put(R.id.toolbar, 10);
        VIEW_ID_TO_INDEX.put(R.id.backIcon, 11);
        VIEW_ID_TO_INDEX.put(R.id.messageIcon, 12);
        VIEW_ID_TO_INDEX.put(R.id.unreadCount, 13);
        VIEW_ID_TO_INDEX.put(R.id.shareIcon, 14);
        VIEW_ID_TO_INDEX.put(R.id.collectIcon, 15);
        VIEW_ID_TO_INDEX.put(R.id.contrastIcon, 16);
    }

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final HouseFirstAgentBarBinding bottomAgentBar;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final HouseFirstContentBinding content;

    @NonNull
    public final ImageView contrastIcon;

    @NonNull
    public final ImageView dealStatus;

    @NonNull
    public final TextView focusLabel;

    @NonNull
    public final HouseFirstHeaderBinding header;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final TextView niceHouseLabel;

    @NonNull
    public final ObservableNestedScrollView scrollView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView unreadCount;

    @Nullable
    protected HouseDetailViewModel mViewModel;

    @Nullable
    protected HouseFirstDetailActivity.ActionHandler mActionHandler;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * full-invalidation bit alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseDetailFirstBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once and hands it to the private constructor, which only casts
        // each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ActivityHouseDetailFirstBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no fields are observed, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        this.scrollView = (ObservableNestedScrollView) bindings[2];
        this.header = (HouseFirstHeaderBinding) bindings[4];
        this.content = (HouseFirstContentBinding) bindings[5];
        this.bottomAgentBar = (HouseFirstAgentBarBinding) bindings[6];
        this.dealStatus = (ImageView) bindings[7];
        this.focusLabel = (TextView) bindings[8];
        this.niceHouseLabel = (TextView) bindings[9];
        this.toolbar = (RelativeLayout) bindings[10];
        this.backIcon = (ImageView) bindings[11];
        this.messageIcon = (ImageView) bindings[12];
        this.unreadCount = (TextView) bindings[13];
        this.shareIcon = (ImageView) bindings[14];
        this.collectIcon = (ImageView) bindings[15];
        this.contrastIcon = (ImageView) bindings[16];
        // The tags used to locate slots 0 to 3 are cleared once those views are found.
        for (int i = 0; i <= 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Linking the children lets this binding drive their rebinds along with its own.
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        setContainedBinding(this.bottomAgentBar);
        setRootTag(root);
        // Makes the first executeBindings take both branches, applying whatever view model and
        // handler are set by then, including null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because the full bit on its own already selects
            // every branch in executeBindings.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        content.invalidateAll();
        bottomAgentBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means this binding still has work; otherwise the answer comes from the
            // three children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings() || content.hasPendingBindings() || bottomAgentBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller the variable is not declared on
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((HouseDetailViewModel) variable);
        } else if (BR.actionHandler == variableId) {
            setActionHandler((HouseFirstDetailActivity.ActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable HouseDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is ORed in, so setting both variables before a pass keeps both bits: 0x4 |
            // 0x8 = 0xC.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setActionHandler(@Nullable HouseFirstDetailActivity.ActionHandler actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData expressions in the included layouts follow the same owner as the
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        bottomAgentBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so a setter called during the
            // pass sets a bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseDetailViewModel viewModel = this.mViewModel;
        HouseFirstDetailActivity.ActionHandler handler = this.mActionHandler;
        // 0x14 is the view-model bit plus full invalidation. After only setViewModel the flags are
        // 0x4: 0x4 & 0x14 = 0x4 runs this branch, while 0x4 & 0x18 = 0 skips the listener block.
        if ((dirtyFlags & 0x14L) != 0) {
            this.content.houseDetail.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.content.houseDetail.setHandler(handler);
            // A null handler clears each listener rather than leaving the previous handler's
            // callbacks attached.
            this.backIcon.setOnClickListener(handler != null ? handler::onBackClick : null);
            this.collectIcon.setOnClickListener(handler != null ? handler::onFocusToggleClick : null);
            this.contrastIcon.setOnClickListener(handler != null ? handler::onContrastClick : null);
            this.shareIcon.setOnClickListener(handler != null ? handler::onShareClick : null);
            this.messageIcon.setOnClickListener(handler != null ? handler::onMessageClick : null);
        }
        // The children run after the parent, so the view model and handler just pushed into the
        // detail include are bound in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(content);
        executeBindingsOn(bottomAgentBar);
    }
}
