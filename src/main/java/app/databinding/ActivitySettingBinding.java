/*
 * Gives the settings page access to its views and lets the caller wire the title bar and the
 * settings rows directly. The constructor keeps the whole mapped slot array, so setTitleBar and
 * setActivity can reach views that have no public field by index. Both setters apply their changes
 * immediately. pushSwitch and versionText are exposed for the page to drive itself; nothing here
 * sets them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.tangshan.controller.mine.SettingActivity;
import com.galveren.basic_lib.base.TitleBar;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.activity_setting: the title bar shows titleBar (back closes the page) and
 * each settings row calls the activity's handler of the same name. Slot 0 is the root; slots 1 to
 * 12 come from the view-id table.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tvTitle, 1);
        VIEW_ID_TO_INDEX.put(R.id.vIvTitleBack, 2);
        VIEW_ID_TO_INDEX.put(R.id.pushSwitch, 3);
        VIEW_ID_TO_INDEX.put(R.id.versionText, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvAbout, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvUserAgreement, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvPrivacyPolicy, 7);
        VIEW_ID_TO_INDEX.put(R.id.llUpdates, 8);
        VIEW_ID_TO_INDEX.put(R.id.tvQrCode, 9);
        VIEW_ID_TO_INDEX.put(R.id.tvApiChange, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvSettingPassword, 11);
        VIEW_ID_TO_INDEX.put(R.id.tvModifyPassword, 12);
    }

    @NonNull
    public final CompoundButton pushSwitch;

    @NonNull
    public final TextView versionText;

    /**
     * Slot array from mapBindings, indexed by the view-id table above; index 0 is the root.
     */
    private final Object[] views;

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Kept so the setters below can address rows by slot number. Reordering the id table
        // changes which view each index reaches.
        this.views = bindings;
        this.pushSwitch = (CompoundButton) bindings[3];
        this.versionText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Acts at once rather than through a rebind. Slot 1 is tvTitle and slot 2 is vIvTitleBack; a
     * null bar clears the text and the back listener.
     */
    public void setTitleBar(@Nullable TitleBar titleBar) {
        ((TextView) views[1]).setText(titleBar == null ? null : titleBar.getTitle());
        ((View) views[2]).setOnClickListener(titleBar == null ? null : titleBar::onBackClick);
    }

    /**
     * Slots 5 to 12 map, in order, tvAbout, tvUserAgreement, tvPrivacyPolicy, llUpdates, tvQrCode,
     * tvApiChange, tvSettingPassword and tvModifyPassword to the listed handlers. A null activity
     * removes all eight listeners, and calling this again replaces every one of them.
     */
    public void setActivity(@Nullable SettingActivity activity) {
        ((View) views[5]).setOnClickListener(activity == null ? null : activity::qianjia);
        ((View) views[6]).setOnClickListener(activity == null ? null : activity::userAgreement);
        ((View) views[7]).setOnClickListener(activity == null ? null : activity::privacyPolicy);
        ((View) views[8]).setOnClickListener(activity == null ? null : activity::updates);
        ((View) views[9]).setOnClickListener(activity == null ? null : activity::QrCode);
        ((View) views[10]).setOnClickListener(activity == null ? null : activity::apiChange);
        ((View) views[11]).setOnClickListener(activity == null ? null : activity::settingPassword);
        ((View) views[12]).setOnClickListener(activity == null ? null : activity::modifyPassword);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are accepted here; the title bar and activity are passed only through the
        // typed setters.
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
