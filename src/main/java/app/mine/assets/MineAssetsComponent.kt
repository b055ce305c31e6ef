/*
 * Shows the user's house assets in a pager. initMineAssets binds a MinePicListAdapter to the view
 * pager. refreshAssets observes the view model's page result, and onAssetsLoaded either shows the
 * placeholder for an empty result or fills the adapter, selects the fragment's tab and starts
 * auto-play. initMineAssets must run before a result arrives or auto-play starts, because those
 * paths dereference listAdapter with !!.
 */
package app.mine.assets

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.galveren.basic_lib.base.BaseViewComponent
import app.databinding.MineFragmentBinding
import app.mine.assets.adapter.MinePicListAdapter
import app.mine.home.MineFragment
import app.mine.home.SettingViewModel
import com.galveren.basic_lib.utils.ViewUtils
import com.dalmevio.tangshan.model.vo.MineHouseListVO
import com.galveren.basic_lib.model.PageResultVO

class MineAssetsComponent(
    activity: FragmentActivity,
    binding: MineFragmentBinding,
    viewModel: SettingViewModel,
    val fragment: MineFragment
) : BaseViewComponent<MineFragmentBinding?, SettingViewModel?>(activity, binding, viewModel) {
    var listAdapter: MinePicListAdapter? = null
    private var size = 0
    private var isAssetsShow = false
    /**
     * Kept so that the next refresh can remove the observers of the previous request.
     */
    private var assetsResult: LiveData<PageResultVO<List<MineHouseListVO>>>? = null
    fun initMineAssets(isAssetsShow: Boolean) {
        this.isAssetsShow = isAssetsShow
        val viewPager = binding!!.viewPager
        listAdapter = MinePicListAdapter(activity, viewPager)
        //绑定适配器
        viewPager.adapter = listAdapter
    }


    fun refreshAssets(isAssetsShow: Boolean) {
        this.isAssetsShow = isAssetsShow
        // Only the latest call's request is observed, so an earlier answer is neither handled
        // again nor shown after the assets were hidden.
        assetsResult?.removeObservers(activity)
        if (isAssetsShow) {
            assetsResult = viewModel!!.pageResult()
            assetsResult!!.observe(activity) { pageResultVO: PageResultVO<List<MineHouseListVO>> -> this.onAssetsLoaded(pageResultVO) }
        } else {
            listAdapter?.setAssetsVisible(false)
        }
    }

    private fun onAssetsLoaded(pageResultVO: PageResultVO<List<MineHouseListVO>>) {
        // totalSize must be non-null because it is unwrapped with !!. A totalSize of 0 takes the
        // empty branch even when data holds items.
        val size = pageResultVO.totalSize
        val result = pageResultVO.data
        this.size = size!!
        if (this.size == 0) {
            // No assets: hide the pager and fall back to the placeholder view
            ViewUtils.hide(binding!!.viewPager)
            // Placeholder C is shown only when B is not already visible.
            if (!ViewUtils.isShown(binding!!.constraintLayoutB)) {
                ViewUtils.show(binding!!.constraintLayoutC)
            }
            listAdapter?.setAssetsVisible(false)
            return
        }
        listAdapter?.setAssetsVisible(true)
        listAdapter!!.setList(result)
        binding!!.tabLayout.getTabAt(fragment.tabPosition)?.select()
        ViewUtils.hide(binding!!.constraintLayoutC)
        // The pager is made visible only on tab 0. On other tabs it keeps the visibility it
        // already had.
        if (fragment.tabPosition == 0) {
            ViewUtils.show(binding!!.viewPager)
        }
        startAutoPlay()
    }

    fun startAutoPlay() {
        listAdapter!!.startAutoPlay()
    }

    fun stopAutoPlay() {
        listAdapter!!.stopAutoPlay()
    }
}
