/*
 * Lets the user choose a commute address and a distance band, then opens the house rent list with
 * both. The address is read from PreferenceUtils under "commuteRentAddress" at start and again
 * after a successful result from CommuteSearchActivity. Its name is copied into the view model's
 * address, which enables the seek bar and gates the rent button. The seek bar maps its progress to
 * distanceType 1 to 4 while dragging and snaps to a fixed stop on release, and the rent button
 * packs band, coordinates and name into a CommuteFindHouseDTO extra.
 */
package com.dalmevio.tangshan.controller.map.commute

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.SeekBar
import com.galveren.basic_lib.base.BaseVMActivity
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.controller.home_house_rent.HouseRentActivity
import com.dalmevio.tangshan.controller.map.commute_search.CommuteSearchActivity
import com.dalmevio.tangshan.databinding.ActivityCommuteFindHouseBinding
import com.dalmevio.tangshan.model.dto.commute.CommuteFindHouseDTO
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO
import com.galveren.basic_lib.utils.PreferenceUtils
import com.blankj.utilcode.util.BarUtils
import java.io.Serializable

class CommuteFindHouseActivity : BaseVMActivity<CommuteViewModel, ActivityCommuteFindHouseBinding>() {

    override fun getLayoutId() = R.layout.activity_commute_find_house

    override fun viewModelClass(): Class<CommuteViewModel> = CommuteViewModel::class.java

    override fun initView() {
        // Pads the top view by the status bar height, because the bar is made transparent next and
        // content would otherwise draw beneath it.
        mBinding.v.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)
        mBinding.viewmodel = mViewModel
        mBinding.ivBack.setOnClickListener { finish() }
        // A freshly loaded drawable starts with empty bounds, so the current track bounds are kept
        // and reapplied after each swap to keep the track visible at its size.
        val oldBound = mBinding.seekBar.progressDrawable.bounds;
        // With a stored address the bar is enabled with the green track; without one it is
        // disabled and grey, so no band can be dragged before an address exists.
        if (PreferenceUtils.get("commuteRentAddress") != null) {
            val address = PreferenceUtils.get("commuteRentAddress") as CommuteSearchVO
            mBinding.seekBar.isEnabled = true;
            mViewModel.address.value = address.name
            mBinding.seekBar.progressDrawable = getDrawable(R.drawable.seek_bar_green_f5_2)
            mBinding.seekBar.progressDrawable.bounds = oldBound
        } else {
            mBinding.seekBar.isEnabled = false;
            mBinding.seekBar.progressDrawable = getDrawable(R.drawable.seek_bar_cc_f5_2)
            mBinding.seekBar.progressDrawable.bounds = oldBound
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
                val progress = seekBar.progress
                // Only four progress windows change distanceType; values in the gaps leave the
                // last band in place, so dragging from 33 to 50 still reads 2.
                if (progress in 0..10) {
                    mViewModel.distanceType.value = 1
                } else if (progress in 27..39) {
                    mViewModel.distanceType.value = 2
                } else if (progress in 60..72) {
                    mViewModel.distanceType.value = 3
                } else if (progress in 90..100) {
                    mViewModel.distanceType.value = 4
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Snap the thumb to the stop of the selected distance
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Each stop lies inside its own band's window (0 in 0..10, 33 in 27..39, 66 in
                // 60..72, 100 in 90..100), so the progress change this triggers keeps the same
                // distanceType.
                when (mViewModel.distanceType.value) {
                    1 -> {
                        mBinding.seekBar.progress = 0
                    }
                    2 -> {
                        mBinding.seekBar.progress = 33
                    }
                    3 -> {
                        mBinding.seekBar.progress = 66
                    }
                    4 -> {
                        mBinding.seekBar.progress = 100
                    }
                }
            }
        })
        // The listener is attached first, so when this changes the progress it runs through
        // onProgressChanged and sets distanceType to 3.
        mBinding.seekBar.progress = 66

        mBinding.llAddrContent.setOnClickListener {
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(Intent(this, CommuteSearchActivity::class.java),1)
        }
        mBinding.tvRent.setOnClickListener {
            // Without an address name nothing is opened; in this file the name is only set after a
            // stored address was read, which the cast below depends on.
            if (mViewModel.address.value.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val address = PreferenceUtils.get("commuteRentAddress") as CommuteSearchVO
            // Falls back to 3, the same band as the initial stop at 66.
            val distanceType = mViewModel.distanceType.value ?: 3
            val vo = CommuteFindHouseDTO(distanceType, address.latitude, address.longitude, mViewModel.address.value!!)
            val intent = Intent(this, HouseRentActivity::class.java)
            // Put each extra with the putExtra overload matching its runtime type
            for ((key, value) in listOf<Pair<String, Any?>>("CommuteFindHouseDTO" to vo)) {
                // The when checks branches in order, so a value that is both Parcelable and
                // Serializable is put in as Parcelable.
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is Serializable -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                }
            }
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search or another request code leaves the current address and bar state
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Nothing stored means nothing to show, so the bar stays disabled if it was.
            if (PreferenceUtils.get("commuteRentAddress") == null) {
                return
            }
            val address = PreferenceUtils.get("commuteRentAddress") as CommuteSearchVO
            mViewModel.address.value = address.name
            // Same bounds carry-over as in initView, so the green track keeps its size.
            val oldBound = mBinding.seekBar.progressDrawable.bounds;
            mBinding.seekBar.progressDrawable = getDrawable(R.drawable.seek_bar_green_f5_2)
            mBinding.seekBar.progressDrawable.bounds = oldBound
            mBinding.seekBar.isEnabled = true;
        }
    }


    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData(bundle: Bundle?) {
    }

    override fun initRequest() {
    }

    override fun startObserve() {
    }
}
