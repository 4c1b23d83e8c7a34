package app.bluetooth

/**
 * Wrapper for [BluetoothDevice] to provide minimal [BluetoothDevice] interfaces.
 */
interface BluetoothDeviceWrapper {
    /**
     * The class of the Bluetooth device, if known.
     */
    fun getDeviceClass(): Int?

    /**
     * The device name if present, if not present, makes up a default name to replace it.
     */
    fun getName(): String

}
