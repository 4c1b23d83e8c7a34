/*
 * Exercises the address list and the address editor. seed puts two addresses on the server and
 * marks the second as default, then the list screen is opened from the mine page. Its RecyclerView
 * is laid out by hand so that row views exist and can be clicked directly. The tests cover moving
 * the default, deleting with confirmation, returning a picked address to the web shop, the
 * editor's form checks and pickers, and that an edit keeps the stored region, street and phone.
 */
package com.drabenix.rccar.activity

import android.app.Activity
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditAddressBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.dialog.DeleteConfirmDialog
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressManagerActivityTest {

    private val server get() = StandInServer.get()

    private fun seed() {
        ProfileRoutes.seedAddress("张三", "13800000001", "广东省", "广州市", "天河区", "五山街道", "五山路1号")
        ProfileRoutes.seedAddress("李四", "13800000002", "北京市", "北京市", "朝阳区", "建外街道", "建国门外大街2号")
        // The seeded addresses get the ids a1 and a2 in seed order, so a2 makes the second row the
        // default.
        server.state["defaultAddress"] = "a2"
    }

    private fun rows(screen: Activity): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and layout pass the RecyclerView binds no view holders,
        // findViewHolderForAdapterPosition returns null, and the !! in row fails.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun row(screen: Activity, i: Int) = rows(screen).findViewHolderForAdapterPosition(i)!!.itemView

    private fun checked(screen: Activity, i: Int) = row(screen, i).findViewById<CheckBox>(R.id.cbDefaultAddress).isChecked

    @Test
    fun listSetDefaultDeleteAndPickForTheShop() {
        seed()
        val screen = MineRows.open(MineRows.ADDRESSES, AddressManagerActivity::class.java)
        MineRows.waitFor("the list") { (rows(screen).adapter?.itemCount ?: 0) == 2 }
        // Row 0 is a1 and row 1 is a2, matching the default set in seed.
        assertFalse(checked(screen, 0)); assertTrue(checked(screen, 1))

        row(screen, 0).findViewById<CheckBox>(R.id.cbDefaultAddress).performClick()
        // Checking row 0 must change the server default to a1 and move the check mark, so both
        // boxes are read again after the answer.
        MineRows.waitFor("the default to move") { server.state["defaultAddress"] == "a1" && checked(screen, 0) && !checked(screen, 1) }

        row(screen, 1).findViewById<android.view.View>(R.id.tvDelete).performClick()
        AppRun.idle()
        // The delete confirmation is found by its fragment tag once idle has let the click show
        // it.
        val dialog = (screen as AddressManagerActivity).supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DeleteConfirmDialog
        dialog.requireDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()
        MineRows.waitFor("the delete") { ProfileRoutes.addresses(server).size == 1 && rows(screen).adapter!!.itemCount == 1 }

        // Opened from the web shop, a tapped address goes back to it.
        val shop = AppRun.start<AddressManagerActivity>(android.content.Intent(screen, AddressManagerActivity::class.java).putExtra("from", "web"))
        MineRows.waitFor("the list") { rows(shop).adapter?.itemCount == 1 }
        row(shop, 0).findViewById<android.view.View>(R.id.rootView).performClick()
        AppRun.idle()
        assertTrue(shop.isFinishing)
        // The picked address leaves with result code 2 and travels as a serialized AddressBean
        // under "address".
        assertEquals(2, shadowOf(shop).resultCode)
        assertEquals("a1", (shadowOf(shop).resultIntent.getSerializableExtra("address") as AddressBean)._id)
    }

    private fun openAdd(): Pair<EditAddressActivity, EditAddressBinding> {
        seed()
        val screen = MineRows.open(MineRows.ADDRESSES, AddressManagerActivity::class.java)
        MineRows.waitFor("the list") { rows(screen).adapter?.itemCount == 2 }
        screen.bindingOf<app.binding.AddressManagerBinding>().addButton.performClick()
        val add = MineRows.follow(EditAddressActivity::class.java)
        return add to add.bindingOf()
    }

    @Test
    fun addWithThePickersAfterTheFormsChecks() {
        val (add, b) = openAdd()
        // Each refusal clears earlier toasts, taps save and expects the toast for the given string
        // resource, so a save that went through fails the assertion.
        fun refused(why: Int) { ShadowToast.reset(); b.tvSave.performClick(); assertTrue(ShadowToast.showedToast(add.getString(why))) }
        // The checks run in form order, and each refusal names the first field still wrong: a
        // one-character name, a ten-digit phone starting with 2, no region, no street, then a
        // one-character detail address.
        b.etName.setText("王")
        refused(R.string.name_not_less_than_two_words)
        b.etName.setText("王五")
        b.etPhoneNum.setText("2380000000")
        refused(R.string.input_correct_phone)
        b.etPhoneNum.setText("13800000003")
        refused(R.string.please_select_area)
        b.tvRegion.performClick()
        // Indices 0, 0, 0 take the first province, city and district of the picker data, and
        // applySelection writes them into the region field as the text asserted below.
        add.cityPicker!!.selectOptions(0, 0, 0)
        add.cityPicker!!.applySelection()
        assertEquals("广东省 广州市 天河区", b.tvRegion.text.toString())
        refused(R.string.please_select_street)
        b.tvStreet.performClick()
        // Index 1 is the second street offered for the chosen district.
        add.streetPicker!!.selectOption(1)
        add.streetPicker!!.applySelection()
        assertEquals("石牌街道", b.tvStreet.text.toString())
        b.etAddress.setText("短")
        refused(R.string.detail_address_not_less_than_five_words)
        b.etAddress.setText("天河路100号")
        b.cbDefault.isChecked = true
        b.tvSave.performClick()
        MineRows.waitFor("the save") { add.isFinishing }
        // The new address is the last one the server holds, and its values are compared in the
        // order of the keys listed below.
        val saved = ProfileRoutes.addresses(server).last()
        assertEquals(listOf("王五", "13800000003", "广东省", "广州市", "天河区", "石牌街道", "天河路100号"),
            listOf("name", "mobile", "province", "city", "district", "street", "place").map { saved[it] })
        // Saving with the default box checked makes the new address the server's default.
        assertEquals(saved["_id"], server.state["defaultAddress"])
    }

    @Test
    fun editKeepsTheRegionAndStreet() {
        seed()
        val screen = MineRows.open(MineRows.ADDRESSES, AddressManagerActivity::class.java)
        MineRows.waitFor("the list") { rows(screen).adapter?.itemCount == 2 }
        // Row 0 opens the editor on the first seeded address.
        row(screen, 0).findViewById<android.view.View>(R.id.tvEdit).performClick()
        val edit = MineRows.follow(EditAddressActivity::class.java)
        val b = edit.bindingOf<EditAddressBinding>()
        assertEquals("广东省 广州市 天河区", b.tvRegion.text.toString())
        assertEquals("五山街道", b.tvStreet.text.toString())
        b.etAddress.setText("五山路2号院")
        b.tvSave.performClick()
        MineRows.waitFor("the edit") { edit.isFinishing }
        // Only the place was changed, and the phone at the same index still holds the seeded value
        // after the save.
        assertEquals("五山路2号院", ProfileRoutes.addresses(server)[0]["place"])
        assertEquals("13800000001", ProfileRoutes.addresses(server)[0]["mobile"])
    }
}
