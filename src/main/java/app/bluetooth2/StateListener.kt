/*
 * Callbacks for a state change and a headset state, null by default.
 */
package app.bluetooth2

interface StateListener {
    fun onStateChanged()
    fun onBluetoothHeadsetStateChanged(state: String? = null)
}
