/*
 * Connects the property-certificate layout to a PropertyPresenter by gathering 72 view slots into
 * the references declared by SignContractBinding, plus a private reference to the root. The
 * constructor resolves the views through the static id table, clears their binding tags, and calls
 * invalidateAll to schedule a first pass. setVariable with BR.viewModel stores the presenter and
 * sets a dirty bit. executeBindings takes and clears the bits under the object lock, then attaches
 * two listeners that forward clicks to onConfirmClick and onSubmitClick, or clears both when the
 * presenter is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.home.property.certificate.PropertyPresenter;

import com.galveren.tim.R;
import com.shaoxing.zzhf.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PropertyCertificateBinding extends SignContractBinding {

    /**
     * No layouts are included, so every slot comes from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view resource ids to slot indexes 4 to 71. Slots 0 to 3 are the root and the three
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // OnClickListeners
    private PropertyConfirmListener confirmListener;

    /**
     * Like confirmListener, it is created on the first pass with a non-null presenter and then
     * reused, with only its presenter replaced.
     */
    private PropertySubmitListener submitListener;

    // runtime flag
    private long dirtyFlags = -1;

    static {
        // Built once at class load and read-only afterwards, shared by every instance.
        viewsWithIds = new SparseIntArray();

        // For example, the view with id RlTitleBar goes into bindings[4], which is passed to the
        // superclass first as a plain View.
        viewsWithIds.put(R.id.RlTitleBar, 4);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clAgent, 5);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.llSearch, 6);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.iv_search_img, 7);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.rvAgent, 8);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.btnConfirm, 9);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clContract, 10);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvIdentification, 11);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvIdentificationHint, 12);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.flIdentityForward, 13);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.ivIdentityForward, 14);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.flIdentityInversion, 15);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.ivIdentityInversion, 16);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clIdentity, 17);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvName, 18);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.etName, 19);
        viewsWithIds.put(R.id.v1, 20);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvIdentity, 21);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.etIdentity, 22);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clProperty, 23);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvHouseType, 24);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clCertificate, 25);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvCertificateHint, 26);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvCertificateExample, 27);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.flCertificate, 28);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.ivCertificate, 29);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clCertificateIdentity, 30);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvCertificateIdentity, 31);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.etCertificateIdentity, 32);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.v3, 33);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clAllCertificate, 34);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvAllCertificate, 35);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvAllPhoneExample, 36);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvAllCertificate2, 37);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvAllCertificateTitle, 38);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.glAllCertificate, 39);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvLandCertificateTitle, 40);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.glLandCertificate, 41);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvLandCertificateteTitle, 42);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvLandCertificateIdentity, 43);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.etLandCertificateIdentity, 44);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvExamineHint, 45);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.btCertificateSubmit, 46);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvCertificateLast, 47);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clPropertySucceed, 48);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.ivPropertySucceed, 49);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvPropertySucceedTitle, 50);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tv, 51);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.llPledge, 52);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.iv1, 53);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.llSeize, 54);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.iv2, 55);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.llFreeze, 56);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.iv3, 57);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.llObjection, 58);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.iv4, 59);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.btnProperty, 60);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clPropertyFail, 61);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.ivPropertyFailure, 62);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvPropertyFailureTitle, 63);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvFailure, 64);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.btnPropertyAfresh, 65);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvPropertyReturn, 66);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.clBlur, 67);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.ivBlur, 68);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.tvTitle, 69);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.ivClose, 70);
        viewsWithIds.put(com.shaoxing.zzhf.R.id.flPicture, 71);
    }

    /**
     * mapBindings fills a 72-element array (slots 0 to 71) from the view tree under root, using
     * the id table. The private constructor then casts each slot.
     */
    public PropertyCertificateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, includes, viewsWithIds));
    }

    private PropertyCertificateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields tracked, which matches the empty onFieldChange.
        // The casts must follow the superclass constructor's parameter order, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (Button) bindings[46]
                , (Button) bindings[9]
                , (Button) bindings[60]
                , (Button) bindings[65]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[67]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[30]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[61]
                , (ConstraintLayout) bindings[48]
                , (EditText) bindings[32]
                , (EditText) bindings[22]
                , (EditText) bindings[44]
                , (EditText) bindings[19]
                , (FrameLayout) bindings[28]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[15]
                , (FrameLayout) bindings[71]
                , (GridLayout) bindings[39]
                , (GridLayout) bindings[41]
                , (ImageView) bindings[53]
                , (ImageView) bindings[55]
                , (ImageView) bindings[57]
                , (ImageView) bindings[59]
                , (ImageView) bindings[68]
                , (ImageView) bindings[29]
                , (ImageView) bindings[70]
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (ImageView) bindings[62]
                , (ImageView) bindings[49]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[56]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[52]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[54]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[51]
                , (TextView) bindings[35]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[3]
                , (TextView) bindings[36]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[31]
                , (TextView) bindings[47]
                , (TextView) bindings[45]
                , (TextView) bindings[64]
                , (TextView) bindings[2]
                , (TextView) bindings[24]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[21]
                , (TextView) bindings[43]
                , (TextView) bindings[40]
                , (TextView) bindings[42]
                , (TextView) bindings[18]
                , (TextView) bindings[63]
                , (TextView) bindings[66]
                , (TextView) bindings[50]
                , (TextView) bindings[69]
                , (View) bindings[20]
                , (View) bindings[33]
        );
        // These views were found by their binding tags; the tags are set to null now that the
        // references are held.
        this.linearLayoutD.setTag(null);
        // Slot 0 is the layout root, which this class keeps in its own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewE.setTag(null);
        this.textViewM.setTag(null);
        // Stores this binding on the root, so a lookup from that view returns this instance.
        setRootTag(root);
        // Schedules the first pass, so the two listeners are set (to null if no presenter was
        // given) without waiting for setViewModel.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright, replacing the initial -1 and any pending 0x1 bit. Both bits trigger
     * the same work in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, and false only after executeBindings has taken and
     * zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. That id is routed to setViewModel and returns true; any other id
     * returns false without side effects. A value that is not a PropertyPresenter throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PropertyPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The presenter is stored before bit 0x1 is set under the lock.
     * notifyPropertyChanged(BR.viewModel) informs property callbacks, and requestRebind schedules
     * executeBindings. Passing null clears both listeners on the next pass.
     */
    @Override
    public void setViewModel(@Nullable PropertyPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every change report is declined.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the flags inside the lock keeps a concurrent setViewModel call
        // from being lost; its bit triggers a further pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so both listeners in this pass point at the same presenter.
        PropertyPresenter viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelConfirmClickListener = null;
        android.view.View.OnClickListener viewModelSubmitClickListener = null;

        // Either bit (0x1 from setViewModel, 0x2 from invalidateAll) rebuilds the listeners. With
        // flags at 0, the method does nothing.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null presenter, both locals stay null, and the block below removes both
            // views' listeners.
            if (viewModel != null) {
                // read viewModel::onConfirmClick
                if (confirmListener == null) {
                    confirmListener = new PropertyConfirmListener();
                }
                // setPresenter returns the listener itself here, because viewModel is non-null.
                viewModelConfirmClickListener = confirmListener.setPresenter(viewModel);
                // read viewModel::onSubmitClick
                if (submitListener == null) {
                    submitListener = new PropertySubmitListener();
                }
                viewModelSubmitClickListener = submitListener.setPresenter(viewModel);
            }
        }
        // Same mask as above, so the views are updated on exactly the passes that recomputed the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // textViewE routes to onConfirmClick and textViewM to onSubmitClick. These are the two
            // views whose tags were cleared alongside linearLayoutD and the root.
            this.textViewE.setOnClickListener(viewModelConfirmClickListener);
            this.textViewM.setOnClickListener(viewModelSubmitClickListener);
        }
    }
    /**
     * Forwards a click, with the clicked view, to onConfirmClick on the stored presenter.
     */
    public static class PropertyConfirmListener implements android.view.View.OnClickListener{
        private PropertyPresenter value;
        @Override
        public void onClick(View arg0) {
            value.onConfirmClick(arg0); }
        /**
         * Returns null for a null presenter, so the result can be passed straight to
         * setOnClickListener to clear it. executeBindings calls this only with a non-null
         * presenter.
         */
        public PropertyConfirmListener setPresenter(PropertyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click, with the clicked view, to onSubmitClick on the stored presenter. It is
     * attached to textViewM.
     */
    public static class PropertySubmitListener implements android.view.View.OnClickListener{
        private PropertyPresenter value;
        @Override
        public void onClick(View arg0) {
            value.onSubmitClick(arg0); }
        /**
         * Same null-returning contract as PropertyConfirmListener.setPresenter. The stored
         * presenter is replaced on each pass that has a non-null presenter.
         */
        public PropertySubmitListener setPresenter(PropertyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
