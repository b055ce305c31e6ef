/*
 * Ties the new-password field and its eye toggle to a view model through listeners installed once
 * in the constructor. Both listeners read the viewModel field when they fire, so setViewModel
 * needs no rebind and input before a model is set is ignored. The binding has no expression-driven
 * state, so its rebind hooks are empty.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.tangshan.controller.mine.setting_password.SettingPasswordViewModel;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.activity_setting_password: the typed password goes to
 * viewModel.onPasswordChanged and the eye calls viewModel.switchPlaintext. Slot 0 is the root;
 * slots 1 and 2 come from the view-id table.
 */
public class ActivitySettingPasswordBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.etNewPassword, 1);
        VIEW_ID_TO_INDEX.put(R.id.kvIvEye, 2);
    }

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final ImageView kvIvEye;

    @Nullable
    private SettingPasswordViewModel viewModel;

    public ActivitySettingPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySettingPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etNewPassword = (EditText) bindings[1];
        this.kvIvEye = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Registered before any view model can be set, which is why onTextChanged checks for null.
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (viewModel != null) {
                    // Receives the full text after each edit: deleting the last letter of abc
                    // delivers ab.
                    viewModel.onPasswordChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The eye only forwards the click; any change in how the field shows the password comes
        // from the view model.
        kvIvEye.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.switchPlaintext();
            }
        });
        setRootTag(root);
    }

    public void setViewModel(@Nullable SettingPasswordViewModel viewModel) {
        // Plain assignment; the listeners pick up the new model on their next event.
        this.viewModel = viewModel;
    }

    @Nullable
    public SettingPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SettingPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued, since no view value comes from an expression.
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
