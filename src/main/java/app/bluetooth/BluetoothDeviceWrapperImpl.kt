/*
 * Adapts a platform BluetoothDevice to BluetoothDeviceWrapper, reading its name and device class
 * once, at construction.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice

/**
 * Wrap [BluetoothDevice] to provide more BluetoothDevice interfaces.
 */
data class BluetoothDeviceWrapperImpl(
    private val device: BluetoothDevice,
    private val name: String = device.name ?: "Bluetooth",
    private val deviceClass: Int?
        = device.bluetoothClass?.deviceClass
) : BluetoothDeviceWrapper {

    override fun getDeviceClass(): Int? {
        return deviceClass
    }

    /**
     * A device that reports a null name yields "Bluetooth" here.
     */
    override fun getName(): String {
        return name
    }
}
