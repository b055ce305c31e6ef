/*
 * Lets the user pick one of their houses for the topping right. The list comes from
 * MineService.mineHouses, and tapping a row's child view marks that row. Confirm returns the
 * chosen id as extra "houseId" with RESULT_OK.
 */
package app.rights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.MineService
import app.network.ServiceLocator
import app.network.request
import app.rights.adapter.ToppingHouseAdapter
import com.shaoxing.zzhf.R

/**
 * 置顶权益选房:在我的房产中选一套,确定后返回它的 id(extra "houseId")
 */
class ToppingHouseActivity : AppCompatActivity() {

    private val adapter = ToppingHouseAdapter()

    /**
     * Stays null until a row is picked, and confirm is ignored while it is null.
     */
    private var selectedId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topping_house)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.rights_topping_house)
        findViewById<View>(R.id.vIvTitleBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rvHouse).adapter = adapter
        // Only child-view clicks select a row; setCheckId tells the adapter which id to mark.
        adapter.setOnItemChildClickListener { _, _, position ->
            selectedId = adapter.getItem(position).eallId
            adapter.setCheckId(selectedId)
        }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            selectedId?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("houseId", it))
                finish()
            }
        }
        // The list inside the page result fills the adapter; a null result passes null to setList.
        ServiceLocator.create(MineService::class.java).mineHouses().request { adapter.setList(it?.data) }
    }
}
