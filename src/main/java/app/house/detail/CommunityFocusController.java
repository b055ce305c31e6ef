/*
 * Shows a toast whenever the view model's focus result emits: the added message for true and the
 * cancelled one for false. Observation uses the binding's lifecycle owner, so that owner must be
 * set before this constructor runs.
 */
package app.house.detail;

import android.app.Activity;

import com.galveren.basic_lib.utils.ToastUtils;
import com.shaoxing.zzhf.R;

import app.databinding.HouseDetailCommunityBinding;
import app.main.core.ui.house.detail.viewmodel.CommunityDetailViewModel;

/**
 * 小区关注:服务器确认关注或取消后提示
 */
public class CommunityFocusController {

    public CommunityFocusController(Activity activity, HouseDetailCommunityBinding binding, CommunityDetailViewModel viewModel) {
        viewModel.getFocusResult().observe(binding.getLifecycleOwner(), focused ->
                ToastUtils.show(activity.getString(focused ? R.string.community_focus_added : R.string.community_focus_cancelled)));
    }
}
