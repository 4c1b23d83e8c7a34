/*
 * Shows a non-cancelable dialog that requests the drive packages for one car from the server,
 * lists them in a horizontal row, and lets the user mark one as chosen. The car id arrives through
 * the fragment arguments. afterViewInflated reads the id, starts the request and wires the list,
 * and the response later swaps the adapter's contents on the main thread. Tapping a package
 * updates the shared `packages` list and `selectedPackage`. The confirm action posts that choice
 * on EventBus wrapped in a DrivePackageHolder and closes the dialog.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.DrivePackageAdapter
import com.drabenix.rccar.beans.DrivePackageBean
import com.drabenix.rccar.network.response.DrivePackageResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.DrivePackageHolder
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import app.binding.PhotoDialogBinding
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import okhttp3.RequestBody

class DrivePackageDialog : BaseDialogFragment<PhotoDialogBinding>(){
    /**
     * Holds the latest server list. The adapter gets a copy of this list that still refers to the
     * same bean objects, so `selected` flags set here show up in the adapter once it is notified.
     */
    private var packages: List<DrivePackageBean> = arrayListOf()
    private var selectedPackage: DrivePackageBean? = null
    /**
     * Created on first use inside afterViewInflated, while `packages` is still empty. Rows appear
     * only after replacePackages runs.
     */
    private val adapter: DrivePackageAdapter by lazy {
        DrivePackageAdapter(R.layout.item_drive_package, packages.toMutableList())
    }

    private var carId = ""

    companion object Factory {
        fun newInstance(carId: String?): DrivePackageDialog {
            val args = Bundle()
            val fragment = DrivePackageDialog()
            args.putString("carId", carId)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_drive_packages
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override fun afterViewInflated() {
        binding.setDialogListener(Proxy())
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // If no carId argument was set, calling toString on null gives the text "null", and that
        // text is sent as car_id.
        carId = arguments?.get("carId").toString()
        requestPackages()

        binding.itemList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.itemList.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvPackage)
        // `i` is the row's position in the adapter list. That list keeps the order of `packages`,
        // so the same index works for both. Tapping the third row (i = 2) sets only
        // packages[2].selected to true and every other flag to false.
        adapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.tvPackage) {
                for (j in packages.indices) {
                    packages[j].selected = j == i
                    adapter.notifyDataSetChanged()
                }
                selectedPackage = packages[i]
            }
        }

        if (binding.itemList.itemDecorationCount == 0) {
            binding.itemList.addItemDecoration(SpaceItemDecoration())
        }
    }

    private fun requestPackages() {
        // Keys and values are paired by position (car_id with carId, token with UserPrefs.token)
        // to build the JSON request body.
        val array1 = arrayOf("car_id", "token")
        val array2 = arrayOf(carId, UserPrefs.token)
        val body = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(array1, array2).toString()
        )
        val observable = ApiClient.getService().getDrivePackages(body)
        // The request runs on the io scheduler, and results are delivered on the main thread,
        // where the list and adapter are changed.
        observable.subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<DrivePackageResp>() {
                override fun onNext(response: DrivePackageResp) {
                    super.onNext(response)
                    // A response that is not OK leaves the current list and selection unchanged.
                    if (response.isOk) {
                        packages = response.plus
                        adapter.replacePackages(packages.toMutableList())
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Hands the subscription to the base dialog's addDisposable.
                    addDisposable(d)
                }
            })
    }

    inner class Proxy {
        fun close() {
            dismiss()
        }

        fun confirmPurchase() {
            // Confirming before any row is tapped shows a toast asking the user to choose a timed
            // package, and the dialog stays open.
            if (selectedPackage == null) {
                Toaster.showShortToast("请选择要购买的计时套餐")
                return
            }
            EventBus.getDefault().post(DrivePackageHolder(selectedPackage))
            dismiss()
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds a raw 15 px gap, not converted from dp, to the left of every item, the first
            // one included.
            outRect.left = 15
        }
    }
}
