/*
 * Screen for rating and commenting on an order. It reads the order code and type from the
 * launching intent and shows the order's title, agent and current comment from
 * OrderCommentViewModel. It then submits the star rating and the typed text.
 */
package app.mine.comment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.mine.orderkeys.OrderKeys
import com.shaoxing.zzhf.R

/**
 * 订单评价,extra OrderKeys.ORDER_CODE 与 ORDER_TYPE
 */
class OrderCommentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_comment)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.order_comment)
        findViewById<View>(R.id.vIvTitleBack).setOnClickListener { finish() }
        val orderCode = intent.getStringExtra(OrderKeys.ORDER_CODE)
        // A missing type falls back to 0, and a missing code is passed on as null.
        val orderType = intent.getIntExtra(OrderKeys.ORDER_TYPE, 0)
        val viewModel = ViewModelProvider(this).get(OrderCommentViewModel::class.java)
        viewModel.orderDetail.observe(this) {
            findViewById<TextView>(R.id.tvOrderTitle).text = it?.title
            findViewById<TextView>(R.id.tvOrderAgent).text = it?.agentName
            findViewById<TextView>(R.id.tvOrderComment).text = it?.comment
        }
        findViewById<View>(R.id.tvCommentSubmit).setOnClickListener {
            // The rating is truncated to a whole number, so 3.5 stars is sent as 3.
            viewModel.submit(orderCode, orderType, findViewById<RatingBar>(R.id.rbScore).rating.toInt(),
                findViewById<EditText>(R.id.etComment).text.toString())
        }
        // The observer is registered before the first load, and after a successful submit the view
        // model loads the detail again, so these fields refresh.
        viewModel.loadDetail(orderCode, orderType)
    }
}
