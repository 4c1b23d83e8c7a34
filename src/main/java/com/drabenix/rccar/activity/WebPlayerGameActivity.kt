package com.drabenix.rccar.activity

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.ThreadPool
import com.drabenix.rccar.utils.TimeUtils
import com.drabenix.rccar.utils.UserPrefs
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import lb.g_2
import lb.h_2
import ob.e_2

class WebPlayerGameActivity {

    class DeviceInfoTask(val activity: WebPlayerGameActivity) : ThreadPool.SimpleTask<Any>() {
        override fun doInBackground(): Any? {
            executeRequest()
            // Unit is returned rather than null.
            return Unit
        }

        fun executeRequest() {
            activity.startReconnectEvent()
        }
    }

    class CompleteCallback(val activity: WebPlayerGameActivity) : UserPrefs.LoginCallback {
        override fun onFailure() {}

        /**
         * The shown energy is refreshed only on success, and failures are ignored.
         */
        override fun onComplete() {
            activity.setUserEnergy(UserPrefs.energy)
        }
    }

    // Retries up to maxRetries times, one second apart, then passes the error on
    class RetryHandler : e_2<g_2<Throwable>, h_2<*>> {
        /**
         * Never reset, so the count carries over across all resubscriptions handled by this
         * instance.
         */
        private var retryCount = 0
        private var maxRetries = 5

        override fun apply(throwableObservable: g_2<Throwable>): h_2<*> {
            return throwableObservable.f { retryOrFail(it) }
        }

        private fun retryOrFail(t: Throwable): h_2<*> {
            // With maxRetries = 5, errors one to four each resubscribe after a 1000 ms delay and
            // the fifth is passed on.
            return if (++retryCount < maxRetries) {
                g_2.r(1000L, TimeUnit.MILLISECONDS)
            } else g_2.d(t)
        }
    }

    class GameTimer(millisInFuture: Long, val activity: WebPlayerGameActivity) :
        CountDownTimer(millisInFuture, 1000) {

        /**
         * Ticks are ignored; only the end of the interval matters.
         */
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            activity.setPauseFlag(false)
            // When paying in game with too little balance, the test-drive path runs and no "on"
            // message is sent. When not paying with too little balance, an "off" message is sent
            // instead.
            if (activity.isPayingInGame) {
                activity.startAnimationEvent()
                if (!activity.isBalanceOk) {
                    activity.handleOutOfBalance()
                    activity.showTestDriveEvent()
                    return
                }
            } else if (!activity.isBalanceOk) {
                activity.sendOffMessage()
                return
            }
            activity.sendOnMessage()
        }
    }

    /**
     * The shown-once flag lives in the caller's ref, so its state is shared outside this timer.
     */
    class RoundCountdown(
        private val flag: Ref.BooleanRef,
        private val activity: WebPlayerGameActivity,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Truncated seconds, e.g. 61999 ms gives 61.
            val diffSec = millisUntilFinished / 1000
            // Shown once, when the last minute starts
            if (!flag.element && diffSec <= 60) {
                if (!activity.isBalanceOk && !activity.isPayingInGame) {
                    activity.showBalanceFromEvent(diffSec)
                }
                flag.element = true
            }
            val secCount = millisUntilFinished / 1000

            activity.binding2.tvCountdown.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (secCount <= 30) R.color.color_FF1600 else R.color.white
                )
            )
            activity.binding2.tvCountdown.text = TimeUtils.formatMinutesSecondsQuote(secCount)
        }

        /**
         * Swaps the countdown for the time-up view, and no game state changes here.
         */
        override fun onFinish() {
            activity.binding2.countdownLayout.visibility = View.GONE
            activity.binding2.includeTimeUp.container.visibility = View.VISIBLE
        }
    }
}
