/*
 * Handles the callback WeChat delivers after an authorization request and turns it into an app
 * login or an account binding. The WeChat API is taken from WeChatManager and given the launch
 * intent in initViews and each later intent in onNewIntent, so onResp runs for each delivered
 * result. onResp routes by the request's state string. "wechat_login" posts the auth code with
 * device details to loginWechat, saves the session and opens MainActivity. "wechat_binding" posts
 * the code with the stored user token to bindWechat and broadcasts the credit figures over
 * EventBus.
 */
package com.drabenix.rccar.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.LoginActivity;
import com.drabenix.rccar.activity.MainActivity;
import com.drabenix.rccar.app.MainApplication;
import com.drabenix.rccar.base.BaseActivity;
import com.drabenix.rccar.network.response.MobileBindingResp;
import com.drabenix.rccar.network.response.WeChatLoginResp;
import com.drabenix.rccar.utils.ActivityStack;
import com.drabenix.rccar.utils.ApiParamUtil;
import com.drabenix.rccar.utils.AppLog;
import com.drabenix.rccar.utils.Size;
import com.drabenix.rccar.utils.Toaster;
import com.drabenix.rccar.utils.UserPrefs;
import com.drabenix.rccar.utils.WeChatManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import device.DeviceUtil;

import app.binding.ActivityCoordinatorBinding;

import app.network.ApiClient;
import app.network.JsonMedia;
import app.network.ResponseObserver;

import okhttp3.RequestBody;

public class WXEntryActivity extends BaseActivity<ActivityCoordinatorBinding>
        implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    private io.reactivex.disposables.CompositeDisposable disposables2 = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void initViews() {

        // The window background is made transparent so this pass-through screen shows nothing over
        // the previous activity while the response is handled.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // When no API is available the intent is never handed to the SDK, so onResp is not called
        // and the activity stays open.
        wxApi = WeChatManager.getCurrentApi();

        if (wxApi != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables2.dispose();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because onResp later reads the auth token from getIntent(); without
        // it the extras of the first launch would be read instead.
        setIntent(intent);
        IWXAPI api = wxApi;
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLog.logInfo("baseResp -> " + JSON.toJSONString(baseResp));
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // The state echoed back from the request serves as the routing key below, not as the
            // auth code.
            String code = resp.state;
            String img = resp.transaction;

            // Responses tagged with transaction "img" close the activity at once, with no login or
            // binding handling.
            if (img != null && "img".equals(img)) {
                finish();
                return;
            }

            // Maps the SDK error code to a local number: ERR_OK to 0, ERR_BAN to -1,
            // ERR_USER_CANCEL to 1, ERR_AUTH_DENIED to 2, ERR_UNSUPPORT to 3, and anything else to
            // 4. Only 0 leads to a network call.
            int type;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_BAN:
                    type = -1;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    type = 1;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    type = 2;
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    type = 3;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    type = 0;
                    break;
                default:
                    type = 4;
                    break;
            }

            if ("wechat_login".equals(code)) {
                AppLog.logInfo("wechat_login");
                if (type == 0) {
                    // The auth code is read from the intent extra the SDK fills in, not from the
                    // response object.
                    String token = getIntent().getExtras().getString("_wxapi_sendauth_resp_token");

                    // The body is a JSON object built from parallel key and value arrays, so both
                    // arrays must keep the same order. The call runs on the IO scheduler and
                    // delivers its result on the main thread.
                    Observable o = ApiClient.getService()
                            .loginWechat(
                                    RequestBody.create(JsonMedia.jsonMediaType,
                                            ApiParamUtil.buildJsonObject(
                                                    new String[]{
                                                            "code", "device", "device_uuid"},
                                                    new String[]{
                                                            token, LoginActivity.deviceName, DeviceUtil.getDeviceId()
                                                    }
                                            ).toString()
                                    )
                            )
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    o.subscribe(new ResponseObserver<WeChatLoginResp>() {
                        @Override
                        public void onNext(WeChatLoginResp resp) {
                            super.onNext(resp);
                            if (resp.isOk()) {
                                MainApplication.getInstance().setDevMode(false);
                                // MainActivity opens only when saveLogin returns true; otherwise
                                // this activity just closes.
                                if (UserPrefs.saveLogin(resp.getToken(), resp.getUser(), resp.getFirstLogin(), resp.getLoginEnergy())) {
                                    UserPrefs.setUpdateCount(resp.getUpdate_count());
                                    MainActivity.launch(WXEntryActivity.this);
                                    // LoginActivity is removed from the activity stack so that
                                    // pressing Back from MainActivity does not return to the login
                                    // screen.
                                    ActivityStack.finishActivityOfClass(LoginActivity.class);
                                }
                            }
                            // This runs whether or not the response is OK, so a failed login just
                            // returns the user to the previous screen.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finish();
                        }
                    });
                } else {
                    // The toast choice reads the response's getType(); the activity closes whether
                    // or not a toast is shown.
                    if (resp.getType() == 1) {
                        Toaster.showToastWithDuration("微信登录失败", Toast.LENGTH_SHORT);
                    } else if (resp.getType() == 2) {
                        Toaster.showToastWithDuration("取消微信分享", Toast.LENGTH_SHORT);
                    }
                    finish();
                }
            } else if ("wechat_binding".equals(code)) {
                AppLog.logInfo("wechat_binding");
                if (type == 0) {
                    // The binding request pairs the WeChat code with the session token already
                    // saved in UserPrefs, so it expects a logged-in user.
                    String token = getIntent().getExtras().getString("_wxapi_sendauth_resp_token");
                    Observable o = ApiClient.getService().bindWechat(
                            RequestBody.create(JsonMedia.jsonMediaType,
                                    ApiParamUtil.buildJsonObject(
                                            new String[]{
                                                    "code", "token"
                                            },
                                            new String[]{
                                                    token, UserPrefs.getToken()
                                            }
                                    ).toString())
                    )
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    o.subscribe(new ResponseObserver<MobileBindingResp>() {
                        @Override
                        public void onNext(MobileBindingResp resp) {
                            super.onNext(resp);
                            if (resp.isOk()) {
                                // Bonus and user credit are wrapped in a Size and posted on the
                                // default EventBus so subscribers elsewhere can refresh their
                                // figures. Nothing is posted when the response is not OK.
                                Size size = new Size(resp.getBonus_credit(), resp.getUser_credit());
                                EventBus.getDefault().post(size);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors go first to the ResponseObserver base handler, and then the
                            // activity closes.
                            super.onError(e);
                            finish();
                        }
                    });
                } else {
                    if (resp.getType() == 1) {
                        Toaster.showToastWithDuration("微信绑定失败", Toast.LENGTH_SHORT);
                    }
                    finish();
                }
            }
        }
    }
}
