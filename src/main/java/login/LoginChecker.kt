package login

import android.content.Context
import android.content.Intent
import com.drabenix.rccar.activity.LoginActivity
import com.drabenix.rccar.utils.UserPrefs

/**
 * Guards the screens that need a signed-in user: tells whether one is signed in and opens the
 * login screen.
 */
object LoginChecker {

    fun isLoggedIn(): Boolean = UserPrefs.isLoggedIn

    fun toLogin(context: Context?) {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
