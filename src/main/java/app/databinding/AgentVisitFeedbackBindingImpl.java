/*
 * Maps the agent visit feedback layout's header, two tab buttons and list into the generated base
 * binding, and otherwise does nothing. The layout binds no expressions, so every rebind hook is a
 * no-op and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

/**
 * Binds activity_agent_visit_feedback: slot 0 is the root, found by its layout tag; the header,
 * the two tabs and the list come from the view-id table. The layout has no variables.
 */
public class AgentVisitFeedbackBindingImpl extends AgentVisitFeedbackBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.headerView, 1);
        VIEW_ID_TO_INDEX.put(R.id.radioFirst, 2);
        VIEW_ID_TO_INDEX.put(R.id.radioSecond, 3);
        VIEW_ID_TO_INDEX.put(R.id.recyclerView, 4);
    }

    public AgentVisitFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private AgentVisitFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in slot order 1 to 4: header, first tab, second tab,
        // list.
        super(bindingComponent, root, 0, (View) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3],
                (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id, since the layout declares no variable this binding could take.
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
