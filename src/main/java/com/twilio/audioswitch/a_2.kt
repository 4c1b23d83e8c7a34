package com.twilio.audioswitch

/**
 * Abstract class representing all supported audio devices, such as bluetooth or wired
 * headphones.
 */
sealed class a_2 {
    /**
     * Data subclasses compare equal when their type and name match.
     */
    abstract val name: String

    data class BluetoothHeadset(override val name: String = "Bluetooth") : a_2()
    data class WiredHeadset(override val name: String = "Wired Headset") : a_2()
    data class Earpiece(override val name: String = "Earpiece") : a_2()
    data class Speakerphone(override val name: String = "Speakerphone") : a_2()
}
