/*
 * Shows the points task list and handles its item-child clicks. A task whose status reads "去完成"
 * switches to tab 0 and closes this screen; any other task is claimed and the list is loaded
 * again.
 */
package app.integral

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.MineService
import app.integral.adapter.TaskAdapter
import app.network.ServiceLocator
import app.network.request
import com.dalmevio.tangshan.model.vo.mine.integral.TaskItemVO
import com.galveren.basic_lib.utils.ActivityNavigator
import android.view.View
import android.widget.TextView
import com.shaoxing.zzhf.R

/**
 * 积分任务:领任务后去完成(回到首页),已完成的不可点
 */
class IntegralActivity : AppCompatActivity() {

    private val adapter = TaskAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integral)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.mine_integral)
        findViewById<View>(R.id.vIvTitleBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rvTask).adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            val task = adapter.getItem(position)
            // The check is an exact string match on status; any other value goes to the claim
            // branch.
            if (task.status == "去完成") {
                ActivityNavigator.getInstance().switchTab(0)
                finish()
            } else {
                // A null id is sent as 0. The reload runs in the claim request's callback, so the
                // list shows the new statuses.
                ServiceLocator.create(MineService::class.java).claimTask(task.id ?: 0).request { loadTasks() }
            }
        }
        loadTasks()
    }

    private fun loadTasks() {
        // setList replaces the adapter's data with the whole returned list.
        ServiceLocator.create(MineService::class.java).integralTasks().request { adapter.setList(it) }
    }
}
