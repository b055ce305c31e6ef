/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing, never
 * replacing, so each fragment keeps its state. onCreate adds all four with only the starting tab
 * visible, then builds a TabLayout whose selection listener calls showTab. A later intent that
 * carries a tab index selects that tab, which goes through the same listener. The home fragment's
 * ad opens on the first resume of the activity instance.
 */
package com.dalmevio.tangshan.controller

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.contact.ContactFragment
import app.focus.FocusFragment
import app.mine.home.MineFragment
import app.ui.home.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.shaoxing.zzhf.R

/**
 * 主页面:底部 tab 切换首页、消息、我的与关注;extra "tab" 为要显示的 tab(ActivityNavigator.switchTab)
 */
class MainActivity : AppCompatActivity() {

    /**
     * Created on first access, scoped to this activity through ViewModelProvider.
     */
    val mainViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    private val homeFragment = HomeFragment()

    /**
     * A fragment's index in this list is its tab position, and TITLES follows the same order.
     */
    private val tabs: List<Fragment> = listOf(homeFragment, ContactFragment(), MineFragment(), FocusFragment())

    private lateinit var tlMain: TabLayout

    private var adShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A missing or out-of-range tab extra falls back to 0, so tab 7 opens the home tab.
        val index = intent.getIntExtra("tab", 0).takeIf { it in tabs.indices } ?: 0
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, fragment ->
            transaction.add(R.id.flMain, fragment)
            if (i != index) transaction.hide(fragment)
        }
        transaction.commit()
        tlMain = findViewById(R.id.tlMain)
        // Tabs are added unselected so building them triggers no selection.
        TITLES.forEach { tlMain.addTab(tlMain.newTab().setText(it), false) }
        // The listener is not attached yet, so this only marks the tab; the transaction above
        // already shows its fragment.
        tlMain.getTabAt(index)?.select()
        tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The default of -1 is out of range, so an intent without the extra leaves the current
        // tab. Selecting the current tab again reaches only onTabReselected, which does nothing.
        val index = intent.getIntExtra("tab", -1)
        if (index in tabs.indices) {
            tlMain.getTabAt(index)?.select()
        }
    }

    override fun onResume() {
        super.onResume()
        // 首页的广告在第一次显示时打开
        if (!adShown) {
            adShown = true
            homeFragment.showAd()
        }
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, fragment -> if (i == index) transaction.show(fragment) else transaction.hide(fragment) }
        transaction.commit()
    }

    companion object {
        /**
         * The order must match tabs: home, message, mine, focus.
         */
        private val TITLES = intArrayOf(R.string.main_home, R.string.main_message, R.string.main_mine, R.string.main_focus)
    }
}
