/*
 * Lists the user's saved addresses and lets them set a default, edit, delete or add one. When
 * opened with the extra "from" set to web, a tapped address is returned to the caller. The list is
 * reloaded from the server in every onResume, so changes made in EditAddressActivity appear on
 * return. Row taps store the tapped address and position in selectedAddress and selectedPosition,
 * and the later default and delete requests read those fields. Deleting takes two steps: the
 * delete link only opens DeleteConfirmDialog, and the DeleteConfirmEvent delivered through
 * EventBus on the main thread sends the request.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressManagerBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.AddressAdapter
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.dialog.DeleteConfirmDialog
import com.drabenix.rccar.network.BaseResponse
import com.drabenix.rccar.network.response.AddressResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.DeleteConfirmEvent
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Desc 地址管理
 */
class AddressManagerActivity : BaseActivity<AddressManagerBinding>() {
    /**
     * Set on every row child click and read afterwards by setDefaultAddress, deleteAddress and the
     * edit and pick branches. It stays null until the first click.
     */
    private var selectedAddress: AddressBean? = null
    /**
     * Replaced by each successful non-empty load. setDefaultAddress changes the default flags on
     * the entries of this list.
     */
    private var addresses: MutableList<AddressBean> = ArrayList()
    private var adapter: AddressAdapter? = null
    /**
     * Adapter position of the last clicked row, -1 until a click. deleteAddress removes this
     * position on success.
     */
    private var selectedPosition = -1
    /**
     * Holds the from extra. A missing extra becomes the text "null" through toString, so only an
     * exact web value turns on returning a picked address.
     */
    private var source = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_address_manager
    }

    /**
     * This is needed to receive DeleteConfirmEvent in onDeleteAddress, which starts the actual
     * delete.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        // The layout's add action opens EditAddressActivity in add mode through AddAddressAction.
        binding.setListener(AddAddressAction())
        binding.titleLayout.subtitleText.text = "我的地址"
        binding.titleLayout.iconView.setOnClickListener { v: View? -> finish() }
        source = (intent.getStringExtra("from") as String?).toString()
        adapter = AddressAdapter(R.layout.item_address, addresses)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = BitmapUtil.dpToPx(this@AddressManagerActivity, 12f)
                }
            })
        }
        // Only clicks on these four child views reach the listener below.
        adapter?.addChildClickViewIds(R.id.rootView, R.id.cbDefaultAddress, R.id.tvEdit, R.id.tvDelete)
        adapter?.setOnItemChildClickListener(OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            selectedAddress = adapter.getItem(position) as AddressBean
            selectedPosition = position
            when (view.id) {
                R.id.cbDefaultAddress -> setDefaultAddress()
                R.id.tvEdit -> EditAddressActivity.Launcher.startEdit(this@AddressManagerActivity, "edit", selectedAddress!!)
                R.id.tvDelete -> showDeleteDialog()
                R.id.rootView ->
                    //选择地址
                    if (source == "web") {
                        val intent = Intent(this@AddressManagerActivity, WebViewActivity::class.java)
                        intent.putExtra("address", selectedAddress)
                        setResult(2, intent)
                        finish()
                    }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAddress(event: DeleteConfirmEvent) {
        // Acts on the row selected when the delete link was tapped, since the event carries no
        // address of its own.
        deleteAddress()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, not only in initViews, makes edits and additions from
        // EditAddressActivity visible on return.
        loadAddresses()
    }

    private fun deleteAddress() {
        val paramKeys = arrayOf("token", "address_id")
        val paramValues = arrayOf(UserPrefs.token, selectedAddress?._id)
        val requestBody = RequestBody.create(
            JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(paramKeys, paramValues).toString()
        )
        ApiClient.getService().deleteAddress(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse>() {
                override fun onNext(response: BaseResponse) {
                    super.onNext(response)
                    if (response.isOk()) {
                        // The row is removed locally at the remembered position instead of
                        // reloading the list.
                        adapter?.removeAt(selectedPosition)
                    }
                }
            })
    }

    private fun loadAddresses() {
        val paramKeys = arrayOf("token")
        val paramValues = arrayOf(UserPrefs.token)
        val requestBody = RequestBody.create(
            JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(paramKeys, paramValues).toString()
        )
        ApiClient.getService().getAddresses(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<AddressResp>() {
                override fun onNext(response: AddressResp) {
                    super.onNext(response)
                    if (response.isOk()) {
                        val addresses = response.addresses
                        // Id of the default address, compared with each entry's _id below.
                        val defaultId = response.default
                        if (addresses.isNotEmpty()) {
                            binding.noDataLayout.contentLayout.visibility = View.GONE
                            // The field now points at a mutable copy of the response, so later
                            // setDefaultAddress calls walk the latest loaded entries.
                            this@AddressManagerActivity.addresses = addresses.toMutableList()
                            for (it in this@AddressManagerActivity.addresses) {
                                // Exactly the entries whose _id equals defaultId are flagged. If
                                // none match, no address is shown as default.
                                it.default = (it._id == defaultId)
                            }
                            adapter?.replaceAddresses(this@AddressManagerActivity.addresses)
                        } else {
                            // An empty response shows the blank layout. A response that is not ok
                            // changes nothing on screen.
                            binding.noDataLayout.contentLayout.visibility = View.VISIBLE
                            binding.noDataLayout.iconImage.setImageResource(R.drawable.img_blank_no_address)
                            binding.noDataLayout.titleText2.text = "暂无地址信息"
                        }
                    }
                }
            })
    }

    private fun setDefaultAddress() {
        val paramKeys = arrayOf("token", "address_id")
        val paramValues = arrayOf(UserPrefs.token, selectedAddress?._id)
        val requestBody = RequestBody.create(
            JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(paramKeys, paramValues).toString()
        )
        ApiClient.getService().setDefaultAddress(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse>() {
                override fun onNext(response: BaseResponse) {
                    super.onNext(response)
                    if (response.isOk()) {
                        for (addressBean in addresses) {
                            // Only the clicked address keeps the default flag. The change is
                            // applied locally without reloading from the server.
                            addressBean.default = addressBean._id == selectedAddress?._id
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    private fun showDeleteDialog() {
        var dialog = supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DeleteConfirmDialog?
        if (dialog == null) {
            dialog = DeleteConfirmDialog.newInstance()
        }
        // Reuses a dialog already held under this tag and shows it only if it is not yet added, so
        // repeated taps open just one dialog.
        if (!dialog!!.isAdded) {
            dialog.show(supportFragmentManager, "DeleteConfirmDialog")
        }
    }

    inner class AddAddressAction {
        fun openAddAddress() {
            // The add argument selects add mode in EditAddressActivity, unlike the edit path used
            // from a row.
            EditAddressActivity.Launcher.start(this@AddressManagerActivity, "add")
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, AddressManagerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
