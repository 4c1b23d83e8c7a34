/*
 * Reads the "rotate" boolean from the default SPUtils preferences, which are fetched once through
 * a lazy. Each read logs the current value and returns false when the key is unset.
 */
package com.drabenix.rccar.utils

object RotateConfig {
    // 获取工具类实例
    private val spUtils: Lazy<com.blankj.utilcode.util.SPUtils> =
        lazy {
            com.blankj.utilcode.util.SPUtils.getInstance()
        }

    private val instance: com.blankj.utilcode.util.SPUtils
        get() {
            return spUtils.value
        }

    // 判断是否需要旋转
    @JvmStatic
    val isRotate: Boolean
        get() {
            AppLog.logInfo("Current Rotate:" + instance.getBoolean(
                "rotate",
                false
            ).toString())
            return instance.getBoolean("rotate", false) as Boolean
        }
}
