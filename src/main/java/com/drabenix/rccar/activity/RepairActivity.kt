/*
 * Lets the user pick one fault category from a grid of tips, type a description in a footer under
 * the grid, and submit a report for the car whose id came in the launching intent. initViews
 * builds the tip list and adapter, then inflates the footer and hands it to initFooterViews, which
 * wires the length counter and the cancel and confirm buttons. A tip click sets selectedType,
 * which stays 0 until then. onConfirmClick checks that value and the text before submitReport
 * sends car id, type, content and token as a JSON body, and an OK reply closes the screen.
 */
package com.drabenix.rccar.activity

import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.binding.RecyclerWithTitleBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.RepairTipsAdapter
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.RepairBean
import com.drabenix.rccar.network.response.ReportResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class RepairActivity : BaseActivity<RecyclerWithTitleBinding>() {
    /**
     * Shared with the adapter, which draws each item's selected flag, so changing a flag here only
     * shows after a notify call.
     */
    private val repairItems = ArrayList<RepairBean>()
    /**
     * Zero means nothing is chosen yet; the tip types are 20, 21, 23 and 24, so a picked tip never
     * leaves it at 0.
     */
    private var selectedType = 0
    private var tipsAdapter: RepairTipsAdapter? = null
    private var carId = ""
    override fun getLayoutId(): Int = R.layout.activity_repair

    override fun initViews() {
        binding.titleLayout.titleText.text = "故障报修"
        binding.titleLayout.iconView.setOnClickListener { view ->
            onBackClick(
                view
            )
        }
        carId = intent.getStringExtra("carId").toString()
        val titles = arrayOf(
            "画面卡顿",
            "视频异常",
            "车辆无法控制",
            "其他"
        )
        // Paired with titles by index, so both arrays must have the same length or the loop below
        // reads past the end of types.
        val types = arrayOf(20, 21, 23, 24)
        for (i in titles.indices) {
            val repairBean = RepairBean(types[i], titles[i], false)
            repairItems.add(repairBean)
        }
        // Each tip takes one of five columns, so the four tips sit in a single row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        tipsAdapter = RepairTipsAdapter(R.layout.item_repair_tips, repairItems)
        binding.recyclerView.adapter = tipsAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Kotlin turns this indexed assignment into Rect.set(left, top, right, bottom):
                // 5dp on each side, no top gap and 10dp below each item.
                outRect[BitmapUtil.dpToPx(this@RepairActivity, 5f), 0, BitmapUtil.dpToPx(
                    this@RepairActivity, 5f
                )] = BitmapUtil.dpToPx(
                    this@RepairActivity, 10f
                )
            }
        })

        val footerView =
            layoutInflater.inflate(R.layout.layout_repair_footer, null, false)
        // The footer is attached before initFooterViews looks up its children and sets titleView.
        tipsAdapter?.addFooterView(footerView)

        initFooterViews(footerView)
        tipsAdapter?.setOnItemClickListener(object : RepairTipsAdapter.RepairTipClickListener {
            override fun onTipClick(position: Int) {
                // Single selection: every item is reset, so clicking tip 2 after tip 0 leaves only
                // tip 2 selected and selectedType set to its type.
                for (i in repairItems.indices) {
                    repairItems[i].selected = (position == i)
                    if (position == i) {
                        selectedType = repairItems[i].type
                    }
                }
                // The footer label switches to required only for "其他", matching onConfirmClick,
                // which treats the last item's type as the one needing text.
                if ("其他" == repairItems[position].content) {
                    if (titleView != null) titleView!!.text = "具体描述（必填）"
                } else {
                    if (titleView != null) titleView!!.text = "具体描述（选填）"
                }
                // A full refresh is used because both the old and the new selection change.
                tipsAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Null until initFooterViews runs, which is why the tip click handler checks it first.
     */
    private var titleView: TextView? = null
    private fun initFooterViews(footerView: View) {
        titleView = footerView.findViewById(R.id.tvTitle)
        val remainInput = footerView.findViewById<TextView>(R.id.tvRemainInput)
        val edContent = footerView.findViewById<EditText>(R.id.etContent)
        val cancel = footerView.findViewById<TextView>(R.id.tvCancel)
        val confirm = footerView.findViewById<TextView>(R.id.tvConfirm)
        edContent.addTextChangedListener(RemainCountWatcher(remainInput))
        cancel.setOnClickListener { view ->
            onCancelClick(
                view
            )
        }
        confirm.setOnClickListener { view ->
            onConfirmClick(
                edContent,
                view
            )
        }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onConfirmClick(edContent: EditText, view: View) {
        val content = edContent.text.toString()
        var text = ""
        // Checks run in order: no type picked first, then empty text for the last type; anything
        // else is sent.
        if (selectedType == 0) {
            text = "请选择故障类型"
        } else if (selectedType == repairItems[repairItems.size - 1].type && TextUtils.isEmpty(content)) {
            // the last tip ("其他") requires a description
            text = "请输入描述内容"
        } else {
            // Returns early so the toast below only shows one of the two warnings.
            submitReport(content)
            return
        }
        Toaster.showShortToast(text)
    }

    private fun submitReport(content: String) {
        val keyNames = arrayOf<String>(
            "car_id",
            "report_type",
            "report_content",
            "token"
        )
        val values = arrayOf<Any?>(
            carId,
            selectedType,
            content,
            UserPrefs.token
        )
        // The server takes a JSON object whose four keys line up with the values array by index.
        val requestBody = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(keyNames, values).toString()
        )
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // toast and finish() touch the UI safely.
        ApiClient.getService().reportCar(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ReportResp>() {
                override fun onNext(response: ReportResp) {
                    super.onNext(response)
                    // On a failed reply the screen stays open with the server message, so the user
                    // can edit and retry.
                    if (response.isOk) {
                        Toaster.showShortToast("反馈成功")
                        finish()
                    } else {
                        Toaster.showShortToast(response.msg)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the base activity's addDisposable.
                    addDisposable(d)
                }
            })
    }

    private class RemainCountWatcher(private val remainInput: TextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Shows the current length against 30, e.g. 12 characters gives "12/30"; this watcher
            // only counts and does not cut the text.
            remainInput.text = s.length.toString() + "/30"
        }
    }

    companion object
}
