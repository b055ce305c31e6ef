/*
 * Exposes the contact card's views and nests the visit-feedback block's binding. The constructor
 * fills thirteen slots using both the include table and the id table: the root in slot 0, the
 * feedback binding in slot 1, and the card views in slots 2 to 12. It then registers the feedback
 * binding as its child. This layout binds nothing itself, so pending checks, invalidation and
 * execution are all passed on to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.house_second_relation: the contact card (relation, look records, book a
 * visit, focus) and the included visit feedback.
 */
public class HouseSecondRelationBinding extends ViewDataBinding {
    /**
     * Sized 13, like the slot array. The 0 in setIncludes below means the include sits directly
     * under the root.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // The feedback binding takes slot 1, which is why the id table starts at 2.
        INCLUDES.setIncludes(0, new String[]{"house_second_visit_feedback"},
                new int[]{1},
                new int[]{R.layout.house_second_visit_feedback});
        VIEW_ID_TO_INDEX.put(R.id.cardLayout, 2);
        VIEW_ID_TO_INDEX.put(R.id.relationLayout, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvRelationTitle, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvRelationDesc, 5);
        VIEW_ID_TO_INDEX.put(R.id.recordLayout, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvRecordTitle, 7);
        VIEW_ID_TO_INDEX.put(R.id.tvRecordDesc, 8);
        VIEW_ID_TO_INDEX.put(R.id.tvRecordMore, 9);
        VIEW_ID_TO_INDEX.put(R.id.rvRecord, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvLook, 11);
        VIEW_ID_TO_INDEX.put(R.id.tvFocus, 12);
    }

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final LinearLayout recordLayout;

    @NonNull
    public final LinearLayout relationLayout;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvLook;

    @NonNull
    public final TextView tvRecordDesc;

    @NonNull
    public final TextView tvRecordMore;

    @NonNull
    public final TextView tvRecordTitle;

    @NonNull
    public final TextView tvRelationDesc;

    @NonNull
    public final TextView tvRelationTitle;

    @NonNull
    public final HouseSecondVisitFeedbackBinding visitFeedback;

    public HouseSecondRelationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one; adding an id or an include past it means raising
        // this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private HouseSecondRelationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the feedback layout's own binding, not a view; mapBindings creates it while
        // walking the tree.
        this.visitFeedback = (HouseSecondVisitFeedbackBinding) bindings[1];
        this.cardLayout = (LinearLayout) bindings[2];
        this.relationLayout = (LinearLayout) bindings[3];
        this.tvRelationTitle = (TextView) bindings[4];
        this.tvRelationDesc = (TextView) bindings[5];
        this.recordLayout = (LinearLayout) bindings[6];
        this.tvRecordTitle = (TextView) bindings[7];
        this.tvRecordDesc = (TextView) bindings[8];
        this.tvRecordMore = (TextView) bindings[9];
        this.rvRecord = (RecyclerView) bindings[10];
        this.tvLook = (TextView) bindings[11];
        this.tvFocus = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Makes this binding the feedback binding's container, so rebinds that it requests go
        // through this binding.
        setContainedBinding(this.visitFeedback);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True only if the feedback binding has work waiting.
        return visitFeedback.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Forwards to the feedback binding; this binding has no state of its own to reset.
        visitFeedback.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the feedback binding's pending work whenever this binding executes.
        executeBindingsOn(visitFeedback);
    }
}
