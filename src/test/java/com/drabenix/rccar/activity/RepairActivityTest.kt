/*
 * Starts RepairActivity for car car-7 as a signed-in user and checks the confirm button's rules.
 * With no fault type it toasts. Choosing the tip at position 3 makes the description required.
 * Once the description is filled, the report is sent and the screen finishes.
 * ProfileRoutes.reports then holds exactly one report with the car, the type value the server
 * received, and the text.
 */
package com.drabenix.rccar.activity

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RepairActivityTest {

    private val server get() = StandInServer.get()

    @Test
    fun aFaultReportNeedsATypeAndForOtherADescription() {
        AppRun.signIn()
        val screen = AppRun.start<RepairActivity>(
            Intent(ApplicationProvider.getApplicationContext(), RepairActivity::class.java).putExtra("carId", "car-7"))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand, so findViewHolderForAdapterPosition has
        // holders to return.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val footer = (list.adapter as BaseQuickAdapter<*, *>).footerLayout!!
        // confirm clears the toast record first, so a null result means the tap showed no toast.
        fun confirm(): String? { ShadowToast.reset(); footer.findViewById<TextView>(R.id.tvConfirm).performClick(); return ShadowToast.getTextOfLatestToast() }
        // Layout runs again after the tap, so the footer shows the title for the chosen tip.
        fun tip(i: Int) { list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvContent).performClick(); list.layout(0, 0, 1080, 1920) }

        assertEquals("请选择故障类型", confirm())
        tip(3)
        assertEquals("具体描述（必填）", footer.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("请输入描述内容", confirm())
        footer.findViewById<EditText>(R.id.etContent).setText("方向盘向左偏")
        footer.findViewById<TextView>(R.id.tvConfirm).performClick()
        MineRows.waitFor("the report") { screen.isFinishing }
        assertTrue(ShadowToast.showedToast("反馈成功"))
        val report = ProfileRoutes.reports(server).single()
        assertEquals(listOf("car-7", "24", "方向盘向左偏"), listOf(report["car"], report["type"], report["content"]))
    }
}
