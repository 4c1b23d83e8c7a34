/*
 * Base RxJava observer for ApiService calls that reports failed replies to the user. onNext acts
 * only on results that extend BaseResponse and whose isOk is false. For those it shows the server
 * message as a toast on the main thread. For code -13001 it also clears stored user data and
 * restarts at the login screen. A subclass that overrides onNext without calling super skips all
 * of this.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.drabenix.rccar.activity.LoginActivity;
import com.drabenix.rccar.network.BaseResponse;
import com.drabenix.rccar.utils.ActivityStack;
import com.drabenix.rccar.utils.AppLog;
import com.drabenix.rccar.utils.Toaster;
import com.drabenix.rccar.utils.UserPrefs;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public abstract class ResponseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T response) {
        if (response instanceof BaseResponse) {
            BaseResponse res = (BaseResponse) response;
            if (!res.isOk()) {
                // Toasts are shown on the main thread, so a call arriving on another thread posts
                // the toast through a main-looper Handler.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    Toaster.showToastWithDuration(res.getMsg(), Toast.LENGTH_SHORT);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> showResponseMessage(res));
                }
                // this code clears the stored user data and sends the user back to login
                if (res.getCode() == -13001) {
                    UserPrefs.clear();
                    ActivityStack.startActivityClearTask(LoginActivity.class);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport and parse failures arrive here instead of in onNext, so they get a generic
        // network-error toast rather than a server message.
        AppLog.logError("NetWorkError:" + e.getMessage());
        e.printStackTrace();
        Toaster.showNetworkError();
    }

    @Override
    public void onComplete() { }

    private static void showResponseMessage(BaseResponse response) {
        Toaster.showToastWithDuration(response.getMsg(), Toast.LENGTH_SHORT);
    }
}
