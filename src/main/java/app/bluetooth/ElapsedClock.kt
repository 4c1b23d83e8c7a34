/*
 * Reads the time since boot in milliseconds, including time spent in deep sleep.
 */
package app.bluetooth

import android.os.SystemClock

class ElapsedClock {

    fun getElapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
