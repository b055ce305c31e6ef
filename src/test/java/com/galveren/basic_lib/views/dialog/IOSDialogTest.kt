/*
 * Runs IOSDialog under Robolectric on a bare activity and checks two paths. With a title, a
 * message and both listeners, the texts land in their views, each button hands the dialog to its
 * listener, and the dialog stays open. With only a message, the title view is GONE and confirm
 * closes the dialog.
 */
package com.galveren.basic_lib.views.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import com.galveren.basic_lib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IOSDialogTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity to host its
     * dialog.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showsTitleAndMessageAndCallsListeners() {
        // The listener lambdas write these captured vars; null here means that listener never ran.
        var confirmed: Dialog? = null
        var cancelled: Dialog? = null
        val dialog = IOSDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("确定删除吗?")
            .setOnConfirmClickListener("删除", object : IOSDialog.onConfirmClickListener {
                override fun onClick(dialog: Dialog?) { confirmed = dialog }
            })
            .setOnCancelClickListener("再想想", object : IOSDialog.onCancelClickListener {
                override fun onClick(dialog: Dialog?) { cancelled = dialog }
            })
            .build().shown()

        assertEquals("提示", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("确定删除吗?", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        val confirm = dialog.findViewById<Button>(R.id.btn_confirm)
        assertEquals("删除", confirm.text.toString())
        confirm.performClick()
        // assertSame, not assertEquals: the listener must receive the very dialog instance that
        // shown() returned.
        assertSame(dialog, confirmed)
        dialog.findViewById<Button>(R.id.btn_cancel).performClick()
        assertSame(dialog, cancelled)
        // a set listener decides itself whether the dialog closes
        assertTrue(dialog.isShowing)
    }

    @Test
    fun withoutTitleOrListenersHidesTitleAndButtonsDismiss() {
        val dialog = IOSDialog.Builder(activity).setMessage("内容").build().shown()

        assertEquals(android.view.View.GONE, dialog.findViewById<TextView>(R.id.tv_title).visibility)
        dialog.findViewById<Button>(R.id.btn_confirm).performClick()
        // Runs pending main-looper work before the check, so a dismiss that the click posts,
        // rather than performs at once, is also seen.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
