/*
 * Binds a house list item whose layout has four view slots: the ConstraintLayout root plus an
 * image and two text views found by id. No variable or observed field feeds it, so a binding pass
 * only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HouseItemBinding
  extends HouseItemBindingBase
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout constraintRoot;
  
  static
  {
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseImg, 1);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.housePrice, 3);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseTitle, 2);
  }
  
  public HouseItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private HouseItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Declares zero observed local fields, which is why onFieldChange returns false for every id.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2]);
    this.constraintRoot = ((ConstraintLayout)paramArrayOfObject[0]);
    // Clears the tag that mapBindings used to locate the root.
    this.constraintRoot.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Nothing is bound, so the pass only resets the flags.
   */
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Any nonzero value keeps hasPendingBindings true until the next pass zeroes it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    return true;
  }
}
