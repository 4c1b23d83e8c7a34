package app.bluetooth

import android.content.Intent

/**
 * Parse an intent to the Bluetooth device.
 */
interface BluetoothIntentParser {
    /**
     * Parse the intent with [BluetoothDevice] to [BluetoothDeviceWrapper].
     */
    fun parse(intent: Intent): BluetoothDeviceWrapper?
}
