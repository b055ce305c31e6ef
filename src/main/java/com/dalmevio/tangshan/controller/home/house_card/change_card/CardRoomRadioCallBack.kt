/*
 * Receives MoreRadioAdapter's select and cancel events with a view and position, but both handlers
 * ignore them and do nothing.
 */
package com.dalmevio.tangshan.controller.home.house_card.change_card

import android.view.View
import com.dalmevio.tangshan.common.MoreRadioAdapter

class CardRoomRadioCallBack : MoreRadioAdapter.CallBack {
    override fun onCancelListener(view: View, position: Int) {

    }

    override fun onSelectedListener(view: View, position: Int) {
    }
}
