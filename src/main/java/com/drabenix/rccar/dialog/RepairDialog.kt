/*
 * Collects a fault report. The user picks one of four fault types, may type a description, and
 * submits. Each select method marks its own label selected and clears the other three, stores the
 * matching code in faultType and the label's text in selectedTypeText, and sets the title; only
 * the fourth type makes the description required. onSubmitClicked checks these fields in order.
 * When the checks pass, it posts a ReportInfo with the code, the typed text and the type label on
 * the default EventBus, then dismisses.
 */
package com.drabenix.rccar.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import app.base.BaseDialogFragment
import app.binding.ReportDialogBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.ReportInfo
import com.drabenix.rccar.utils.Toaster
import org.greenrobot.eventbus.EventBus

class RepairDialog : BaseDialogFragment<ReportDialogBinding>() {

    /**
     * 0 means no type has been chosen yet, and submit rejects that value, so the codes below must
     * stay non-zero.
     */
    private var faultType = 0 // 当前选择的故障类型
    /**
     * These are the codes faultType can take, and they are sent unchanged in ReportInfo.
     */
    private val faultTypeFirst = 20
    private val faultTypeSecond = 21
    private val faultTypeThird = 23
    private val faultTypeFourth = 24
    /**
     * Empty until a type is picked; after that it holds the visible text of the chosen label.
     */
    private var selectedTypeText: String = ""

    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_repair
    }

    override fun afterViewInflated() {
        // The dialog cannot be closed by a back press or an outside tap, only by its buttons.
        if (dialog != null) dialog!!.setCancelable(false)
        if (dialog != null) dialog!!.setCanceledOnTouchOutside(false)

        // 设置故障类型选择事件
        binding.tvVideoStuck.setOnClickListener { v: View -> this.selectFirstType(v) }
        binding.tvVideoUnusual.setOnClickListener { v: View -> this.selectSecondType(v) }
        binding.tvCarOutOfControl.setOnClickListener { v: View -> this.selectThirdType(v) }
        binding.tvOther.setOnClickListener { v: View -> this.selectFourthType(v) }

        // 设置按钮事件
        binding.tvCancel.setOnClickListener { v: View -> this.onCancelClicked(v) }
        binding.tvConfirm.setOnClickListener { v: View -> this.onSubmitClicked(v) }

        // 监听输入框的文本变化
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // 当文本变化时更新文本计数
                binding.tvRemainInput.setText("${s.length}/30")
            }
        })
    }

    /**
     * 选择第一项故障类型
     */
    private fun selectFirstType(view: View?) {
        // Clearing the other three labels keeps exactly one label selected after any pick.
        binding.tvVideoStuck.setSelected(true)
        binding.tvVideoUnusual.setSelected(false)
        binding.tvCarOutOfControl.setSelected(false)
        binding.tvOther.setSelected(false)
        this.faultType = faultTypeFirst
        selectedTypeText = binding.tvVideoStuck.text.toString()
        // The first three types make the description optional.
        binding.tvTitle.setText("具体描述（选填）")
    }

    /**
     * 选择第二项故障类型
     */
    private fun selectSecondType(view: View?) {
        binding.tvVideoStuck.setSelected(false)
        binding.tvVideoUnusual.setSelected(true)
        binding.tvCarOutOfControl.setSelected(false)
        binding.tvOther.setSelected(false)
        this.faultType = faultTypeSecond
        selectedTypeText = binding.tvVideoUnusual.text.toString()
        binding.tvTitle.setText("具体描述（选填）")
    }

    /**
     * 选择第三项故障类型
     */
    private fun selectThirdType(view: View?) {
        binding.tvVideoStuck.setSelected(false)
        binding.tvVideoUnusual.setSelected(false)
        binding.tvCarOutOfControl.setSelected(true)
        binding.tvOther.setSelected(false)
        this.faultType = faultTypeThird
        selectedTypeText = binding.tvCarOutOfControl.text.toString()
        binding.tvTitle.setText("具体描述（选填）")
    }

    /**
     * 选择第四项故障类型
     */
    private fun selectFourthType(view: View?) {
        binding.tvVideoStuck.setSelected(false)
        binding.tvVideoUnusual.setSelected(false)
        binding.tvCarOutOfControl.setSelected(false)
        binding.tvOther.setSelected(true)
        this.faultType = faultTypeFourth
        selectedTypeText = binding.tvOther.text.toString()
        // Only this type marks the description as required, which matches the check in
        // onSubmitClicked.
        binding.tvTitle.setText("具体描述（必填）")
    }

    /**
     * 取消按钮点击事件
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * 提交按钮点击事件
     */
    private fun onSubmitClicked(view: View) {
        // The text is read once here, and the same value is used for the check and for the report.
        val inputText = binding.etContent.getText().toString()

        // 检查是否选择了故障类型
        if (faultType == 0) {
            Toaster.showShortToast("请选择故障类型")
            return
        }

        // 如果是第四项且文本为空，提示输入描述
        if (faultType == faultTypeFourth && TextUtils.isEmpty(inputText)) {
            Toaster.showShortToast("请输入描述内容")
            return
        }

        // 提交故障信息和描述
        EventBus.getDefault().post(ReportInfo(faultType, inputText, selectedTypeText))
        // The dialog closes only after the report has been posted.
        dismiss()
    }

    companion object {
        // 创建 RepairDialog 实例
        @JvmStatic
        fun newInstance(): RepairDialog {
            return RepairDialog()
        }
    }
}
