/*
 * Locates the six views of the VR house detail layout and hands them to the base binding. The root
 * RelativeLayout fills slot 0 and the id table fills slots 1 to 5. There are no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

public class HouseDetailVrBinding extends HouseDetailVrBindingBase {   @Nullable    private static final ViewDataBinding.IncludedLayouts INCLUDES;    @Nullable    private static final SparseIntArray VIEW_ID_TO_INDEX;    static {        INCLUDES = null;        VIEW_ID_TO_INDEX = new SparseIntArray();        VIEW_ID_TO_INDEX.put(R.id.pagerPhoto, 1);        VIEW_ID_TO_INDEX.put(R.id.houseDetailVr, 2);        VIEW_ID_TO_INDEX.put(R.id.changeClothesLayout, 3);        VIEW_ID_TO_INDEX.put(R.id.imChangeClothes, 4);        VIEW_ID_TO_INDEX.put(R.id.llVRTakeLook, 5);    }  
  /**
   * Every bit starts set, so a pass counts as pending from construction onward; invalidateAll
   * lowers the value to 1 and executeBindings lowers it to 0.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings is sized 6 to cover slot 5, the highest slot in the id table. The private
   * constructor casts each slot to the type of the matching base field, and the local field count
   * of 0 means nothing is observed.
   */
  public HouseDetailVrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_TO_INDEX));  }  private HouseDetailVrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {    super(bindingComponent, root, 0        , (ConstraintLayout) bindings[3]        , (ImageView) bindings[2]        , (ImageView) bindings[4]        , (LinearLayout) bindings[5]        , (ImageView) bindings[1]        , (RelativeLayout) bindings[0]        );    this.rootLayout.setTag(null);    setRootTag(root);    invalidateAll();  }  @Override  public boolean hasPendingBindings() {    synchronized (this) {      if (this.mDirtyFlags != 0) {        return true;      }    }    return false;  }  @Override  public void invalidateAll() {    synchronized (this) {        this.mDirtyFlags = 0x1L;    }    requestRebind();  }  @Override  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {    switch (localFieldId) {    }    return false;  }  @Override  public void executeBindings() {    synchronized (this) {          mDirtyFlags = 0;    }
  }
  /**
   * There are no variables to store, so the switch has no cases.
   */
  @Override  public boolean setVariable(int variableId, @Nullable Object variable) {      switch(variableId) {      }    return true;  }
}
