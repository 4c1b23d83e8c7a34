/*
 * Checks that clearing the stored settings resets the privacy flag, the flavor and the clarity
 * progress to their defaults while the test flag survives. MMKV is initialised with the test
 * context before the storage is, and each value is first set away from its default so the reset is
 * visible.
 */
package com.drabenix.rccar.utils

import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {

    @Test
    fun clearWipesTheSettingsButKeepsTheTestFlag() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppPrefs.initStorage()
        AppPrefs.isTest = true
        AppPrefs.isAcceptPrivacy = true
        AppPrefs.flavor = "vivo"
        AppPrefs.clarityProgress = 40

        AppPrefs.clear()

        assertFalse(AppPrefs.isAcceptPrivacy)
        assertNull(AppPrefs.flavor)
        // Clarity progress returns to its default of 100, not to zero.
        assertEquals(100, AppPrefs.clarityProgress)
        assertTrue(AppPrefs.isTest)
    }
}
