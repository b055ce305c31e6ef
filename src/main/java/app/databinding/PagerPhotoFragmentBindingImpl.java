/*
 * Keeps the photo pager's index label in step with its PhotoModel. setModel and invalidateAll only
 * record a dirty bit and request a rebind. executeBindings later takes and clears the bits under
 * the object's lock, and writes the label only when one of them was set. The pager, close image
 * and bottom bar are passed to the superclass but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.base.lib.model.shared.PhotoModel;

/**
 * Binds fragment_pager_photo to its PhotoModel: indexText shows model.indexText. Slot 0 is the
 * root (rootLayout) and slot 1 the index label, both found by their binding tags; slots 2 to 4
 * come from the view-id table. Dirty bits: 0x1 model, 0x2 full invalidation.
 */
public class PagerPhotoFragmentBindingImpl extends PagerPhotoFragmentBinding {
    /**
     * Slots 0 and 1 are missing on purpose; those two views are located by tag, so ids start at
     * slot 2.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.photoPager, 2);
        VIEW_ID_TO_INDEX.put(R.id.closeImage, 3);
        VIEW_ID_TO_INDEX.put(R.id.bottomLayout, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public PagerPhotoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private PagerPhotoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order. bindings[4],
        // which the table gives to bottomLayout, comes first.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0],
                (ImageView) bindings[3], (TextView) bindings[1], (ViewPager2) bindings[2]);
        this.indexText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the label is written, as null, even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Bit 0x2 alone passes the 0x3 test in executeBindings, so
            // any pending model bit is covered.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((PhotoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PhotoModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings rather than running it at once, so several setModel calls in a
        // row produce one label update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setModel that races with this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null model, or a model whose text is null, sets null text and leaves the
            // label empty.
            TextViewBindingAdapter.setText(this.indexText, model != null ? model.getIndexText() : null);
        }
    }
}
