/*
 * Binds integral task rows, showing an icon, a title, a score badge, a shortened description, an
 * expandable detail panel and a status button. The status string picks the button's look and text.
 * For tasks with id 5, 6 or 7, it also writes or clears persistent flags and counters through
 * PreferenceUtils, so binding a row changes stored state beyond the view. Taps on the status
 * button go to the adapter's child-click listener, and the expand arrow handles its own taps
 * inside convert.
 */
package app.integral.adapter

import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.model.vo.mine.integral.TaskItemVO
import com.shaoxing.zzhf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.utils.ext.isVisible
import com.galveren.basic_lib.utils.ext.load
import com.galveren.basic_lib.utils.ext.setVisible

class TaskAdapter : BaseQuickAdapter<TaskItemVO, BaseViewHolder>(R.layout.item_integral_task),
    CoroutineScope by MainScope() {
    init {
        // Registers tvButton so that its taps reach the child-click listener instead of counting
        // as a row click.
        addChildClickViewIds(R.id.tvButton)
    }

    override fun convert(holder: BaseViewHolder, item: TaskItemVO) {
        holder.getView<ImageView>(R.id.imIcon).load(
            context,
            item.iconImg,
            R.drawable.ic_main_home_list_img,
            R.drawable.ic_main_home_list_img
        )
        holder.setText(R.id.tvTitle, item.title)
        // A null score is shown as "+0".
        holder.setText(R.id.imIntegral, "+${item.score ?: 0}")
        val description = if (item.description.isNullOrEmpty()) {
            ""
        } else {
            // Descriptions longer than 17 characters are cut to their first 17 characters plus
            // "...". For example, a 20-character text shows 17 characters and then the ellipsis.
            if (item.description.length > 17) {
                item.description.substring(0, 17) + "..."
            } else {
                item.description
            }
        }
        holder.setText(R.id.tvSubTitle, description)

        val tvContent = holder.getView<TextView>(R.id.tvContent)
        tvContent.text = item?.detail
        val imExpand = holder.getView<ImageView>(R.id.imExpand)
        // The arrow appears only when there is detail text. The visibility of tvContent is not set
        // here, so it keeps whatever state the view already had.
        imExpand.setVisible(!item?.detail.isNullOrEmpty())

        imExpand.setOnClickListener {

            // A visible panel plays the down animation before it hides, and a hidden one plays the
            // up animation before it shows. When detail is empty, the OR on the toggle line forces
            // the panel to visible.
            val animation = if (tvContent.isVisible) {
                AnimationUtils.loadAnimation(context, R.anim.task_animation_down)
            } else {
                AnimationUtils.loadAnimation(context, R.anim.task_animation_up)
            }
            imExpand.startAnimation(animation)
            tvContent.setVisible(!tvContent.isVisible || item?.detail.isNullOrEmpty())
        }

        val tvButton = holder.getView<TextView>(R.id.tvButton)
        // White text and enabled are reset on every bind, because the "已完成" branch disables the
        // button and the "去完成" branch recolours it.
        tvButton.setTextColor(ColorResHelper.getColor(context, R.color.white))
        tvButton.apply {
            text = item.status
            isEnabled = true
        }
        when (item.status) {
            "去完成" -> {
                tvButton.background = context.getDrawable(R.drawable.border_green_15)
                tvButton.setTextColor(ColorResHelper.getColor(context, R.color.color_cm))
                // For tasks 5 to 7, the flag is set only if it is false, so later binds do not
                // restart tracking. For task 5, the first such bind also zeroes app_use_time and
                // stores the current time as activity_start_time.
                when (item?.id) {
                    5 -> { // 每日使用本app统计
                        if (!PreferenceUtils.getBoolean("task_app_use_flag")) {
                            PreferenceUtils.putBoolean("task_app_use_flag", true)
                            PreferenceUtils.putLong("app_use_time", 0)
                            PreferenceUtils.putLong(
                                "activity_start_time",
                                System.currentTimeMillis()
                            )
                        }

                    }
                    6 -> {//地图社区记录
                        if (!PreferenceUtils.getBoolean("task_map_community_flag")) {
                            PreferenceUtils.putBoolean("task_map_community_flag", true)
                        }
                    }
                    7 -> {// 经纪人咨询或聊天
                        if (!PreferenceUtils.getBoolean("task_agent_chat_flag")) {
                            PreferenceUtils.putBoolean("task_agent_chat_flag", true)
                        }
                    }
                }
            }
            "已完成" -> {
                // A completed task gets a disabled button, which is why the enabled state is reset
                // higher up for other statuses.
                tvButton.background = context.getDrawable(R.drawable.bg_bluegreen_15_tra_40)
                tvButton.isEnabled = false
                // Clears the task's flag and resets its stored counter or list to 0 or null.
                // Tracking starts again only on a later "去完成" bind.
                when (item?.id) {
                    5 -> { // 每日使用本app统计
                        PreferenceUtils.putBoolean("task_app_use_flag", false)
                        PreferenceUtils.putLong("app_use_time", 0)
                    }
                    6 -> {//地图社区记录
                        PreferenceUtils.putBoolean("task_map_community_flag", false)
                        PreferenceUtils.putString("task_map_community_list", null)
                    }
                    7 -> {// 经纪人咨询或聊天
                        PreferenceUtils.putBoolean("task_agent_chat_flag", false)
                        PreferenceUtils.putString("task_agent_chat_list", null)
                    }
                }
            }
            else -> {
                // Any other status shows "领任务" instead of the status text, and clears the same
                // stored state as the completed branch.
                tvButton.background = context.getDrawable(R.drawable.shape_button_green_15)
                tvButton.text = "领任务"
                when (item?.id) {
                    5 -> { // 每日使用本app统计
                        PreferenceUtils.putBoolean("task_app_use_flag", false)
                        PreferenceUtils.putLong("app_use_time", 0)
                    }
                    6 -> {//地图社区记录
                        PreferenceUtils.putBoolean("task_map_community_flag", false)
                        PreferenceUtils.putString("task_map_community_list", null)
                    }
                    7 -> {// 经纪人咨询或聊天
                        PreferenceUtils.putBoolean("task_agent_chat_flag", false)
                        PreferenceUtils.putString("task_agent_chat_list", null)
                    }
                }

            }

        }
    }
}
