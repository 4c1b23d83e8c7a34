/*
 * Both calls rest on UserPrefs: isLoggedIn reads its flag, and toLogin clears it before starting
 * LoginActivity.
 */
package login

import android.content.Context
import android.content.Intent
import com.drabenix.rccar.activity.LoginActivity
import com.drabenix.rccar.utils.UserPrefs

/**
 * Guards the screens that need a signed-in user: tells whether one is signed in, and sends the user
 * to log in (the stored user is cleared and the login screen opens as a new task; Settings logs
 * out through it).
 */
object LoginChecker {

    fun isLoggedIn(): Boolean = UserPrefs.isLoggedIn

    fun toLogin(context: Context?) {
        // The clear happens even when context is null, so the user is signed out although no
        // screen opens.
        UserPrefs.clear()
        context?.startActivity(Intent(context, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
