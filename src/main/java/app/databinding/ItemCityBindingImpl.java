/*
 * Binds a city list item with two slots, a ConstraintLayout root and one text view found by id,
 * and no variables or observed fields. The constructor calls invalidateAll, which sets bit 1 and
 * asks for a rebind; executeBindings then only zeroes the flags, so hasPendingBindings goes back
 * to false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCityBindingImpl
  extends ItemCityBinding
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
    sViewsWithIds.put(com.galveren.network.R.id.tvCity, 1);
  }
  
  public ItemCityBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  private ItemCityBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Declares zero observed local fields, so onFieldChange returns false for every id.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[1]);
    this.constraintRoot = ((ConstraintLayout)paramArrayOfObject[0]);
    // Clears the tag that mapBindings used to find the root.
    this.constraintRoot.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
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
