/*
 * Lays out groups of shortcut icons as horizontal rows and scrolls every bound row on a timer.
 * Each row gets an inner adapter whose items are sized to a fixed share of the screen width. Each
 * bound row is remembered in rows so that the shared scrollTask can move it. startAutoScroll and
 * stopAutoScroll start and end that loop on the main thread.
 */
package app.ui.home.serve

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.model.common.IconListButtonItemVO
import com.dalmevio.tangshan.model.common.IconListVO
import app.shortcut.IconRouter
import com.galveren.basic_lib.utils.ImageLoader
import com.shaoxing.zzhf.R

/**
 * 首页功能图标:每组一行,一行显示 count 个,多出的自动横向滚动;点图标由 IconRouter 跳转
 */
class HomeTopAdapter(private val activity: Activity, private val count: Int) :
    BaseQuickAdapter<IconListVO, BaseViewHolder>(R.layout.item_home_icons) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A set, so rebinding the same recycled row view does not add it twice.
     */
    private val rows = LinkedHashSet<RecyclerView>()
    /**
     * Splits the screen width into count slots: a 1080-pixel screen with count 5 gives 216 pixels,
     * so five icons fit per screen. count must be nonzero.
     */
    private val iconWidth get() = activity.resources.displayMetrics.widthPixels / count

    private val scrollTask = object : Runnable {
        override fun run() {
            // A row that can still scroll right moves by one icon width; a row at its end jumps
            // back to the first icon.
            rows.forEach { if (it.canScrollHorizontally(1)) it.smoothScrollBy(iconWidth, 0) else it.scrollToPosition(0) }
            // Reposting itself keeps the loop running every three seconds until stopAutoScroll
            // removes it.
            handler.postDelayed(this, SCROLL_INTERVAL)
        }
    }

    override fun convert(holder: BaseViewHolder, item: IconListVO) {
        val row = holder.getView<RecyclerView>(R.id.rvIconRow)
        row.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        row.adapter = IconAdapter(item.pageFunctionConfigList.orEmpty().toMutableList())
        rows.add(row)
    }

    fun startAutoScroll() {
        // Clearing any pending run first keeps repeated calls from starting several loops.
        handler.removeCallbacks(scrollTask)
        handler.postDelayed(scrollTask, SCROLL_INTERVAL)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(scrollTask)
    }

    private inner class IconAdapter(icons: MutableList<IconListButtonItemVO.IconsBean>) :
        BaseQuickAdapter<IconListButtonItemVO.IconsBean, BaseViewHolder>(R.layout.item_home_icon, icons) {

        init {
            // 点图标按它的地址类型跳转
            setOnItemClickListener { _, _, position -> IconRouter.route(activity, getItem(position)) }
        }

        override fun convert(holder: BaseViewHolder, item: IconListButtonItemVO.IconsBean) {
            // Every icon takes one slot, so count icons fill the screen width.
            holder.itemView.layoutParams.width = iconWidth
            holder.setText(R.id.tvIconName, item.name)
            ImageLoader.load(activity, item.siteIcon, holder.getView(R.id.ivIcon), R.drawable.ic_icon_default)
        }
    }

    companion object {
        private const val SCROLL_INTERVAL = 3000L
    }
}
