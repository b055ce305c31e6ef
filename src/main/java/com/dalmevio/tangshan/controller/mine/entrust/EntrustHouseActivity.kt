package com.dalmevio.tangshan.controller.mine.entrust

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.shaoxing.zzhf.R

/**
 * 委托房源:extra "houseTypeCode" 1003 卖房,1004 出租
 */
class EntrustHouseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(if (intent.getIntExtra("houseTypeCode", 0) == 1004) R.string.house_entrust_rent else R.string.house_entrust_sale)
        })
    }
}
