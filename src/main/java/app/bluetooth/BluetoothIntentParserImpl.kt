/*
 * Turns a broadcast intent into a BluetoothDeviceWrapper, using the intent's device extra.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Intent

/**
 * The implementation of [BluetoothIntentParser].
 */
class BluetoothIntentParserImpl : BluetoothIntentParser {

    override fun parse(intent: Intent): BluetoothDeviceWrapper? {
        // An intent without a device extra gives null, not a wrapper filled with defaults.
        return intent.getParcelableExtra<BluetoothDevice>(
            BluetoothDevice.EXTRA_DEVICE
        )?.let {
            BluetoothDeviceWrapperImpl(it)
        }
    }
}
