/*
 * Exposes the running device's API level through an instance method.
 */
package app.bluetooth

import android.os.Build

class SdkVersionProvider {

    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }
}
