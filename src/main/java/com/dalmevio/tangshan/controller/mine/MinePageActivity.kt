/*
 * Base class for simple pages that have a title and one block of text. onCreate sets layoutId,
 * writes pageTitle and content() into tvTitle and tvContent, and makes vIvTitleBack finish the
 * page. Subclasses override the title and may also override the text or the layout.
 */
package com.dalmevio.tangshan.controller.mine

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.shaoxing.zzhf.R

/**
 * 只有标题与一段内容的页面
 */
abstract class MinePageActivity : AppCompatActivity() {

    abstract val pageTitle: Int

    open fun content(): CharSequence = ""

    /**
     * A replacement layout must still contain tvTitle, tvContent and vIvTitleBack, because
     * onCreate looks up all three.
     */
    open val layoutId = R.layout.activity_mine_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        findViewById<TextView>(R.id.tvTitle).setText(pageTitle)
        findViewById<TextView>(R.id.tvContent).text = content()
        findViewById<android.view.View>(R.id.vIvTitleBack).setOnClickListener { finish() }
    }
}
