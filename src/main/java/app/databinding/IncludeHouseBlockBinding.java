package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the figures block that house_detail_community_info includes twice (statsBlock,
 * facilitiesBlock). The community screen shows its figures through house_detail_community_content,
 * so no layout includes the block and these fields stay null.
 */
public abstract class IncludeHouseBlockBinding extends ViewDataBinding {

    protected IncludeHouseBlockBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
