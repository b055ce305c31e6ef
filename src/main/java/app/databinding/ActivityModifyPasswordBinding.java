/*
 * Connects the password-change form to its view model through listeners installed once in the
 * constructor, not through the deferred rebind cycle. Each listener reads the viewModel field when
 * it fires, so setViewModel takes effect at once, and events that arrive while it is null are
 * dropped. Because nothing is bound by expression, the pending-bindings and invalidation overrides
 * do nothing.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.tangshan.controller.mine.setting_password.ModifyPasswordViewModel;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import java.util.function.BiConsumer;

/**
 * Binding for R.layout.activity_modify_password: the code and password fields feed
 * viewModel.onCodeChanged / onPasswordChanged; tvSendCode, ivEye and btnSubmit call sendCode,
 * switchPlaintext and submit. Slot 0 is the root; slots 1 to 5 come from the view-id table.
 */
public class ActivityModifyPasswordBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.etCode, 1);
        VIEW_ID_TO_INDEX.put(R.id.tvSendCode, 2);
        VIEW_ID_TO_INDEX.put(R.id.etPassword, 3);
        VIEW_ID_TO_INDEX.put(R.id.ivEye, 4);
        VIEW_ID_TO_INDEX.put(R.id.btnSubmit, 5);
    }

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final TextView btnSubmit;

    @Nullable
    private ModifyPasswordViewModel viewModel;

    public ActivityModifyPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private ActivityModifyPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        this.etCode = (EditText) bindings[1];
        this.tvSendCode = (TextView) bindings[2];
        this.etPassword = (EditText) bindings[3];
        this.ivEye = (ImageView) bindings[4];
        this.btnSubmit = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Both text fields share the same watcher; the method reference picks which view-model
        // method receives the text.
        watch(etCode, ModifyPasswordViewModel::onCodeChanged);
        watch(etPassword, ModifyPasswordViewModel::onPasswordChanged);
        // Click handlers are set here, before any view model exists, so each one checks for null
        // at click time.
        tvSendCode.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.sendCode();
            }
        });
        ivEye.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.switchPlaintext();
            }
        });
        btnSubmit.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.submit();
            }
        });
        setRootTag(root);
    }

    /**
     * Adds a watcher that forwards every text change to onChanged along with the current view
     * model. The view model is looked up on each event, not captured when the watcher is added.
     */
    private void watch(EditText editText, BiConsumer<ModifyPasswordViewModel, CharSequence> onChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole text after the edit, not just the inserted part: typing 3 after
                // 12 delivers 123.
                if (viewModel != null) {
                    onChanged.accept(viewModel, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only stores the model. No rebind is requested, because the listeners already read this field
     * on each event.
     */
    public void setViewModel(@Nullable ModifyPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public ModifyPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ModifyPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no expressions, there is never work queued for executeBindings.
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
