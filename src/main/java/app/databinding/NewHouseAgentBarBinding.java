/*
 * Holds typed references to the seven views of the bottom agent bar, all gathered in one
 * mapBindings walk of the inflated tree. The layout declares no variables and no expressions, so
 * every binding hook does nothing and reports that nothing is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.new_house_agent_bar: the bottom agent bar. Slot 0 is the root (container),
 * found by its layout tag; the other slots come from the view-id table.
 */
public class NewHouseAgentBarBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the casts
     * in the private constructor. Slot 0 is absent because the root is found by its tag instead.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.avatar, 1);
        VIEW_ID_TO_INDEX.put(R.id.name, 2);
        VIEW_ID_TO_INDEX.put(R.id.company, 3);
        VIEW_ID_TO_INDEX.put(R.id.filing, 4);
        VIEW_ID_TO_INDEX.put(R.id.chat, 5);
        VIEW_ID_TO_INDEX.put(R.id.phone, 6);
    }

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView chat;

    @NonNull
    public final TextView company;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView filing;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    public NewHouseAgentBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slots 0 to 6, and null means this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private NewHouseAgentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange is never
        // triggered for this binding.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.avatar = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.company = (TextView) bindings[3];
        this.filing = (TextView) bindings[4];
        this.chat = (TextView) bindings[5];
        this.phone = (TextView) bindings[6];
        // Clears the tag mapBindings used to locate slot 0. setRootTag then stores this binding on
        // the root so it can be retrieved from that view.
        this.container.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so every id is rejected.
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
