/*
 * Fills the community info section from a CommunityDetailViewModel passed in as communityInfo. Two
 * of its LiveData are observed as local fields: the community record (id 0) and the comment list
 * (id 1). Each change sets its own dirty bit, so only the dependent block runs again. The record
 * supplies the address and the formatted average price. The comment list supplies the count label
 * and is pushed into a comment adapter created once from the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.base.android.util.StringUtils;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityCommentVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityInfoResultVO;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import java.util.List;

import app.main.core.ui.house.detail.helper.CommunityCommentAdapter;
import app.main.core.ui.house.detail.viewmodel.CommunityDetailViewModel;

/**
 * Binds house_detail_community_info inside the community screen's content: the address and
 * average price of communityInfo.communityInfo, and communityInfo.comments in the comment list.
 * The layout holds only what house_detail_community_content does not show already (name, counts,
 * store and map are there), so the other fields are null. Slot 0 is the root, the others come
 * from the view-id table. Dirty bits: 0x1 communityInfo, 0x2 comments, 0x4 the variable, 0x8 all.
 */
public class HouseDetailCommunityInfoBindingImpl extends HouseDetailCommunityInfoBinding {
    /**
     * Slot 0 is the root; these seven views fill slots 1 to 7.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.infoContainer, 1);
        VIEW_ID_TO_INDEX.put(R.id.addressText, 2);
        VIEW_ID_TO_INDEX.put(R.id.priceText, 3);
        VIEW_ID_TO_INDEX.put(R.id.commentLayout, 4);
        VIEW_ID_TO_INDEX.put(R.id.commentTitle, 5);
        VIEW_ID_TO_INDEX.put(R.id.commentCount, 6);
        VIEW_ID_TO_INDEX.put(R.id.commentList, 7);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public HouseDetailCommunityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_TO_INDEX));
    }

    private HouseDetailCommunityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields for the two LiveData registrations. Views this layout lacks are passed
        // to the base class as null, so those fields stay null here.
        super(bindingComponent, root, 2, null, null, null, (LinearLayout) bindings[1], null,
                (TextView) bindings[2], (TextView) bindings[3], null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                (ConstraintLayout) bindings[4], null, (RecyclerView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5], null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCommunityInfo(@Nullable CommunityDetailViewModel communityInfo) {
        // Stored in the base-class field mCommunityInfo, which executeBindings reads.
        this.mCommunityInfo = communityInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.communityInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.communityInfo == variableId) {
            setCommunityInfo((CommunityDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, so a full pass refreshes the address, price and comments.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Maps field id to bit: id 0 (record) gives 0x1 and id 1 (comments) gives 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityDetailViewModel viewModel = this.mCommunityInfo;
        // 0xd combines record (0x1), variable (0x4) and full (0x8). A change to the comments alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<CommunityInfoResultVO> communityInfo = viewModel != null ? viewModel.getCommunityInfo() : null;
            updateLiveDataRegistration(0, communityInfo);
            CommunityInfoResultVO info = communityInfo != null ? communityInfo.getValue() : null;
            TextViewBindingAdapter.setText(this.addressText, info != null ? StringUtils.display(info.getAddress()) : null);
            // The average price is number-formatted and given the per-square-metre unit. It is
            // null when there is no record.
            TextViewBindingAdapter.setText(this.priceText, info != null
                    ? StringUtils.textWithUnit(NumberFormatUtils.formatNumber(info.getAvgPrice()), "元/㎡") : null);
        }
        // 0xe combines comments (0x2), variable (0x4) and full (0x8). For example, a new list of 3
        // comments sets only 0x2: this block runs and the count label is formatted with 3, while
        // the address and price stay as they are.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<List<CommunityCommentVO>> comments = viewModel != null ? viewModel.getComments() : null;
            updateLiveDataRegistration(1, comments);
            List<CommunityCommentVO> list = comments != null ? comments.getValue() : null;
            // An empty list still shows a count of 0; a null list clears the label.
            TextViewBindingAdapter.setText(this.commentCount, list != null
                    ? getRoot().getContext().getString(R.string.community_comment_count, list.size()) : null);
            // The adapter is created only once, so later view model changes keep the first
            // adapter.
            if (viewModel != null && this.commentList.getAdapter() == null) {
                this.commentList.setAdapter(new CommunityCommentAdapter(viewModel));
            }
            // A non-null list implies a non-null view model, so the adapter already exists at this
            // point. The list replaces the adapter's comments.
            if (list != null) {
                ((CommunityCommentAdapter) this.commentList.getAdapter()).setComments(list);
            }
        }
    }
}
