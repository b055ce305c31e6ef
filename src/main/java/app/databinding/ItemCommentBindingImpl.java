/*
 * Wraps the sixteen views of item_comment in typed fields without binding any data. mapBindings
 * collects the root and fifteen id-mapped views into an array, and the private constructor casts
 * them into the superclass fields in slot order. Every binding hook is a no-op, so the views show
 * only what outside code writes into them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.shaoxing.zzhf.R;

/**
 * Binds item_comment: slot 0 is the root (rootLayout), the others come from the view-id table. No
 * variables; the comment adapter writes the views.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding {
    /**
     * Slots 1 to 15 by view id, in this order: the input, four icons, their four containers, then
     * five texts. This order matches the cast groups in the private constructor.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.replyInput, 1);
        VIEW_ID_TO_INDEX.put(R.id.likeIcon, 2);
        VIEW_ID_TO_INDEX.put(R.id.replyIcon, 3);
        VIEW_ID_TO_INDEX.put(R.id.shareIcon, 4);
        VIEW_ID_TO_INDEX.put(R.id.moreIcon, 5);
        VIEW_ID_TO_INDEX.put(R.id.likeContainer, 6);
        VIEW_ID_TO_INDEX.put(R.id.replyContainer, 7);
        VIEW_ID_TO_INDEX.put(R.id.shareContainer, 8);
        VIEW_ID_TO_INDEX.put(R.id.moreContainer, 9);
        VIEW_ID_TO_INDEX.put(R.id.userName, 10);
        VIEW_ID_TO_INDEX.put(R.id.commentTime, 11);
        VIEW_ID_TO_INDEX.put(R.id.commentContent, 12);
        VIEW_ID_TO_INDEX.put(R.id.likeCount, 13);
        VIEW_ID_TO_INDEX.put(R.id.replyCount, 14);
        VIEW_ID_TO_INDEX.put(R.id.shareCount, 15);
    }

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and slots 1 to 15 from the table. A new table entry needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_ID_TO_INDEX));
    }

    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the class its group expects: EditText, ImageView, LinearLayout or
        // TextView. If a view's class changes in the layout without a matching change to its cast,
        // this line throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
        // The root's tag was only a marker for mapBindings. Clearing it means the marker does not
        // remain on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
