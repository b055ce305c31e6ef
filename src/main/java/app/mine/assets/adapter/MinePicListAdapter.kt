/*
 * Adapter for a ViewPager2 carousel of the user's houses, one per page, that advances itself
 * through a main-thread Handler. Each amount shows as "****" until setAssetsVisible(true) rebinds
 * every page. startAutoPlay and stopAutoPlay share the one Runnable, so only one advance loop is
 * queued at a time.
 */
package app.mine.assets.adapter

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.model.vo.MineHouseListVO
import com.galveren.basic_lib.utils.ImageLoader
import com.galveren.basic_lib.utils.ext.format
import com.shaoxing.zzhf.R

/**
 * 我的房产轮播:每页一套房;assetsVisible 为 false 时隐藏成交金额
 */
class MinePicListAdapter(private val activity: FragmentActivity, private val viewPager: ViewPager2) :
    BaseQuickAdapter<MineHouseListVO, BaseViewHolder>(R.layout.item_mine_assets) {

    private var assetsVisible = false

    private val handler = Handler(Looper.getMainLooper())

    private val next = object : Runnable {
        override fun run() {
            // With one page or none, the pager is left alone, but the loop still reschedules
            // itself; with 3 pages, item 2 wraps to (2+1)%3 = 0.
            if (itemCount > 1) {
                viewPager.currentItem = (viewPager.currentItem + 1) % itemCount
            }
            // The Runnable reposts itself every 3000 ms until stopAutoPlay removes it.
            handler.postDelayed(this, 3000)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineHouseListVO) {
        ImageLoader.load(activity, item.coverImgUrl, holder.getView<ImageView>(R.id.ivAssets), R.drawable.ic_is_shooting_small)
        holder.setText(R.id.tvAssetsTitle, item.community)
        holder.setText(R.id.tvAssetsPrice, if (assetsVisible) item.price.format(2) + item.priceUnit.orEmpty() else "****")
    }

    fun setAssetsVisible(visible: Boolean) {
        assetsVisible = visible
        notifyDataSetChanged()
    }

    fun startAutoPlay() {
        // Removing the Runnable first keeps repeated calls from stacking a second chain of posts.
        handler.removeCallbacks(next)
        handler.postDelayed(next, 3000)
    }

    fun stopAutoPlay() {
        handler.removeCallbacks(next)
    }
}
