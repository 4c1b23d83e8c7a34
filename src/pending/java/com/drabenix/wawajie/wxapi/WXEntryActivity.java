/*
 * Handles the results that the WeChat SDK sends back to the app, using a window with a transparent
 * background. On a successful auth, it sends the returned code to the server's WeChat login
 * endpoint, saves the login, and moves on to the main screen. Share results and failed or
 * cancelled actions end the activity at once, with a toast for login or share failures. The same
 * handling runs for the launch intent and for any later intent delivered to an existing instance.
 */
package com.drabenix.wawajie.wxapi;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.LoginActivity;
import com.drabenix.rccar.activity.MainActivity;
import com.drabenix.rccar.base.BaseActivity;
import com.drabenix.rccar.network.response.WeChatLoginResp;
import com.drabenix.rccar.utils.ParamsUtils;
import com.drabenix.rccar.utils.LogUtils;
import com.drabenix.rccar.utils.ActivityUtils;
import com.drabenix.rccar.utils.ToastUtils;
import com.drabenix.rccar.utils.LoginUtils;
import com.drabenix.rccar.utils.WxUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import l5.WxEntryPresenter;

import o5.BaseObserver;
import o5.HttpManager;
import o5.MediaTypes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import okhttp3.RequestBody;

public class WXEntryActivity extends BaseActivity<WxEntryPresenter> implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void initWxApi() {
        // A ColorDrawable with value 0 is fully transparent, so the window does not visibly cover
        // the previous screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WxUtils.registerApp(getString(R.string.wechat_appid));
        wxApi = WxUtils.getWxApi();
        if (null != wxApi) {
            // handleIntent parses the SDK extras and calls back onReq or onResp on this activity.
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because onResp later reads the auth code from
        // getIntent(); without it, the code would come from the first launch intent.
        setIntent(intent);
        if (null != wxApi) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.print("baseResp -> " + JSON.toJSONString(baseResp));
        final String img = "img";
        // Results whose transaction is "img" come from sharing and fall through to the final
        // finish() with no other action.
        if (baseResp.transaction != null && img.equals(baseResp.transaction)) {
            //分享回调
        } else {
            int result = 0;
            // Folds the SDK error codes into local result codes: -6 becomes -1, ERR_OK 0,
            // ERR_USER_CANCEL 1, ERR_AUTH_DENIED 2, ERR_UNSUPPORT 3, and anything else 4. Only 0
            // leads to a login request.
            switch (baseResp.errCode) {
                case -6:
                    result = -1;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = 1;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = 2;
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    result = 3;
                    break;
                default:
                    result = 4;
                    break;
            }
            switch (result) {
                case 0: {
                    Bundle bundle = getIntent().getExtras();
                    // The auth code is read from the SDK's extra on the current intent, not from
                    // baseResp.
                    String code = bundle.getString("_wxapi_sendauth_resp_token");
                    String[] keys = new String[]{"code"};
                    String[] values = new String[]{code};
                    // Builds a JSON body from the parallel key and value arrays, here a single
                    // "code" entry.
                    RequestBody body = RequestBody.create(MediaTypes.JSON, ParamsUtils.build(keys, values).toString());
                    // The request runs on the IO scheduler and its results arrive on the main
                    // thread, where starting and closing activities is done.
                    HttpManager.getApi()
                            .weChatLogin(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<WeChatLoginResp>() {
                                @Override
                                public void onNext(WeChatLoginResp resp) {
                                    super.onNext(resp);
                                    // The app opens the main screen and closes the login screen
                                    // only if the login info is saved; either way this activity
                                    // then closes.
                                    if (LoginUtils.saveLoginInfo(resp.getToken(), resp.getUser())) {
                                        MainActivity.launch(WXEntryActivity.this);
                                        ActivityUtils.closeActivity(LoginActivity.class);
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Finishing on error keeps the transparent activity from
                                    // staying open after a failed login request.
                                    super.onError(e);
                                    finish();
                                }
                            });
                    // Returning skips the finish() below, so after a successful auth the activity
                    // closes only once the login request has completed.
                    return;
                }
                default:
                    // For example, a user cancel (errCode -2, result 1) on a COMMAND_SENDAUTH
                    // response shows the login failure toast. Response types other than these two
                    // show no toast.
                    switch (baseResp.getType()) {
                        case ConstantsAPI.COMMAND_SENDAUTH:
                            ToastUtils.show("微信登录失败", Toast.LENGTH_SHORT);
                            break;
                        case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                            ToastUtils.show("取消微信分享", Toast.LENGTH_SHORT);
                            break;
                    }
                    break;
            }
        }
        // Reached for share callbacks and for every result other than 0.
        finish();
    }
}
