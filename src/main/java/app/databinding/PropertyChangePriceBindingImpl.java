/*
 * Hands the price-change screen's seventeen views to the superclass and wires the save button to
 * the view model. Nothing goes through executeBindings. The click listener is the only link
 * between data and views, and it reads the viewModel field at click time. That lets setViewModel
 * come before or after inflation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.house.main.ui.mine.property.price.PriceChangeViewModel;

/**
 * Binding for R.layout.activity_property_change_price: the button saves the price typed in
 * priceEdit through viewModel.savePrice. Slot 0 is the root; slots 1 to 16 come from the view-id
 * table.
 */
public class PropertyChangePriceBindingImpl extends PropertyChangePriceBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Array position plus one is the slot: view1 gets 1 and view2 gets 16. Inserting an id
        // shifts every later slot and breaks the casts in the constructor unless they shift with
        // it.
        int[] ids = {R.id.view1, R.id.button, R.id.priceEdit, R.id.imageView1, R.id.imageView2, R.id.imageView3,
                R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.textView1, R.id.textView2, R.id.textView3,
                R.id.textView4, R.id.textView5, R.id.textView6, R.id.view2};
        for (int i = 0; i < ids.length; i++) {
            VIEW_ID_TO_INDEX.put(ids[i], i + 1);
        }
    }

    public PropertyChangePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEW_ID_TO_INDEX));
    }

    private PropertyChangePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (Button) bindings[2], (EditText) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
                (View) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // The listener is attached once, during construction, and reads the viewModel field at
        // each click. A view model set or replaced later is therefore still used.
        button.setOnClickListener(v -> {
            // Clicks before setViewModel, or after it is set to null, do nothing.
            if (viewModel != null) {
                // The text is passed as typed, including an empty string.
                viewModel.savePrice(priceEdit.getText().toString());
            }
        });
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable PriceChangeViewModel viewModel) {
        // Only stores the reference. No dirty bit or rebind is needed, because no view shows a
        // value from the view model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PriceChangeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since setViewModel never schedules work.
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
