/*
 * Declares the backend's REST endpoints as Retrofit methods. Every endpoint is a POST whose
 * relative path is resolved against the base URL set in ApiClient. Each returns an RxJava 2
 * Observable made by the RxJava2CallAdapterFactory registered there, and the Gson converter
 * decodes each reply into the named response class. Most methods take a prebuilt RequestBody,
 * which SignInterceptor reads, parses as a JSON object, signs and resends as application/json. A
 * body that is not a JSON object fails that parse and goes out without the added headers.
 */
package app.network;

import com.drabenix.rccar.network.BaseResponse;
import com.drabenix.rccar.network.response.AccountRecordResp;
import com.drabenix.rccar.network.response.AddressResp;
import com.drabenix.rccar.network.response.AppInfoResp;
import com.drabenix.rccar.network.response.AvailableCarResp;
import com.drabenix.rccar.network.response.BannerResp;
import com.drabenix.rccar.network.response.CancelOrderResp;
import com.drabenix.rccar.network.response.CheckResp;
import com.drabenix.rccar.network.response.DeviceInfoResp;
import com.drabenix.rccar.network.response.DrivePackageResp;
import com.drabenix.rccar.network.response.EditAddressResp;
import com.drabenix.rccar.network.response.GameRecordResp;
import com.drabenix.rccar.network.response.MobileBindingResp;
import com.drabenix.rccar.network.response.OnLineResp;
import com.drabenix.rccar.network.response.PurchaseOrderResp;
import com.drabenix.rccar.network.response.RechargeResp;
import com.drabenix.rccar.network.response.ReportResp;
import com.drabenix.rccar.network.response.SignCheckResp;
import com.drabenix.rccar.network.response.SignResp;
import com.drabenix.rccar.network.response.TimelineResp;
import com.drabenix.rccar.network.response.TimelinesResp;
import com.drabenix.rccar.network.response.TrackCommentResp;
import com.drabenix.rccar.network.response.TrackInfoResp;
import com.drabenix.rccar.network.response.TrackResp;
import com.drabenix.rccar.network.response.UploadFileXmlResp;
import com.drabenix.rccar.network.response.UserInfoResp;
import com.drabenix.rccar.network.response.VerifyCodeResp;
import com.drabenix.rccar.network.response.WeChatLoginResp;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import io.reactivex.Observable;

/**
 * With the RxJava2CallAdapterFactory.create() adapter, a returned Observable sends its HTTP
 * request only when subscribed, and it does so on the subscribing thread, so callers pick the
 * thread through subscribeOn. Several methods share one response class: loginWechat and
 * loginMobile both yield WeChatLoginResp, and the three car calls all yield DeviceInfoResp.
 * Methods returning BaseResponse directly give callers only what that class exposes, such as isOk,
 * getCode and getMsg.
 */
public interface ApiService {

    /**
     * Takes no body, so the signing interceptor signs an empty JSONObject for it; getTracks and
     * getBanners take the same path. The full path becomes host + "api/app/app/info", where the
     * first "app" segment comes from the base URL.
     */
    @POST("app/info")
    Observable<AppInfoResp> getAppInfo();

    /**
     * 微信登录
     */
    @POST("user/login.wechat")
    Observable<WeChatLoginResp> loginWechat(@Body RequestBody body);

    /**
     * 手机登录
     */
    @POST("user/login.mobile")
    Observable<WeChatLoginResp> loginMobile(@Body RequestBody body);

    /**
     * 发送手机验证码
     */
    @POST("vericode/send")
    Observable<VerifyCodeResp> sendVerifyCode(@Body RequestBody body);

    /**
     * 绑定手机号
     */
    @POST("user/binding.mobile")
    Observable<MobileBindingResp> bindMobile(@Body RequestBody body);

    /**
     * 绑定微信
     */
    @POST("user/binding.wechat")
    Observable<MobileBindingResp> bindWechat(@Body RequestBody body);

    /**
     * 获取上传凭证
     */
    @POST("tencent/get.cos.token")
    Observable<UploadFileXmlResp> getCosToken(@Body RequestBody body);

    /**
     * 告知后台文件上传完成
     */
    @POST("tencent/upload.finish")
    Observable<BaseResponse> finishUpload(@Body RequestBody body);

    /**
     * 获取赛道列表
     */
    @POST("track/feed")
    Observable<TrackResp> getTracks();

    /**
     * 获取可用小车列表
     */
    @POST("track/feed.available.car")
    Observable<AvailableCarResp> getAvailableCars(@Body RequestBody body);

    /**
     * 获取赛道详情
     */
    @POST("track/info")
    Observable<TrackInfoResp> getTrackInfo(@Body RequestBody body);

    /**
     * 赛道评论
     */
    @POST("track/comment")
    Observable<TrackCommentResp> commentTrack(@Body RequestBody body);

    /**
     * 注册小车
     */
    @POST("car/register")
    Observable<DeviceInfoResp> registerCar(@Body RequestBody body);

    /**
     * 监测小车
     */
    @POST("car/watch")
    Observable<DeviceInfoResp> watchCar(@Body RequestBody body);

    /**
     * 重连
     */
    @POST("car/reconnect")
    Observable<DeviceInfoResp> reconnectCar(@Body RequestBody body);

    /**
     * 获取在线状态
     */
    @POST("user/my.online")
    Observable<OnLineResp> getOnlineStatus(@Body RequestBody body);

    /**
     * 上报小车信息
     */
    @POST("car/report")
    Observable<ReportResp> reportCar(@Body RequestBody body);

    /**
     * 预约
     */
    @POST("track/preorder")
    Observable<CheckResp> preorderTrack(@Body RequestBody body);

    /**
     * 取消预约
     */
    @POST("track/cancleorder")
    Observable<CancelOrderResp> cancelTrackOrder(@Body RequestBody body);

    /**
     * 获取充值产品列表
     */
    @POST("product/feed")
    Observable<RechargeResp> getRecharges(@Body RequestBody body);

    /**
     * 获取订单信息
     */
    @POST("purchase/info")
    Observable<PurchaseOrderResp> getPurchaseInfo(@Body RequestBody body);

    /**
     * 下单
     */
    @POST("purchase/place.order")
    Observable<PurchaseOrderResp> placeOrder(@Body RequestBody body);

    /**
     * 获取签到信息
     */
    @POST("bonus/sign.info")
    Observable<SignResp> getSignInfo(@Body RequestBody body);

    /**
     * 签到
     */
    @POST("bonus/sign.check")
    Observable<SignCheckResp> checkSign(@Body RequestBody body);

    /**
     * 获取轮播列表
     */
    @POST("banner/feed")
    Observable<BannerResp> getBanners();

    /**
     * 获取当前用户信息
     */
    @POST("user/info")
    Observable<UserInfoResp> getUserInfo(@Body RequestBody body);

    /**
     * 修改用户信息
     */
    @POST("user/update")
    Observable<UserInfoResp> updateUser(@Body RequestBody body);

    /**
     * 获取消费记录列表
     */
    @POST("user/feed.bill")
    Observable<AccountRecordResp> getAccountRecords(@Body RequestBody body);

    /**
     * 获取游戏记录列表
     */
    @POST("user/feed.drive")
    Observable<GameRecordResp> getGameRecords(@Body RequestBody body);

    /**
     * 动态列表
     */
    @POST("timeline/feed")
    Observable<TimelinesResp> getTimelines(@Body RequestBody body);

    /**
     * 点赞
     */
    @POST("timeline/like")
    Observable<TimelineResp> likeTimeline(@Body RequestBody body);

    /**
     * 取消点赞
     */
    @POST("timeline/unlike")
    Observable<TimelineResp> unlikeTimeline(@Body RequestBody body);

    /**
     * Returns the same CheckResp class as preorderTrack, so one response class serves both
     * replies. Path strings here and elsewhere are sent exactly as written, for example
     * "track/cancleorder" and "user/cancle.account", so they must match the server's routes,
     * whatever the Java method is called.
     */
    @POST("user/my.check")
    Observable<CheckResp> getCheckInfo(@Body RequestBody body);

    /**
     * 取消账号
     */
    @POST("user/cancle.account")
    Observable<BaseResponse> cancelAccount(@Body RequestBody body);

    /**
     * 添加收货地址
     */
    @POST("address/save")
    Observable<EditAddressResp> saveAddress(@Body RequestBody body);

    /**
     * 编辑收货地址
     */
    @POST("address/edit")
    Observable<EditAddressResp> editAddress(@Body RequestBody body);

    /**
     * 获取收货地址
     */
    @POST("address/feed")
    Observable<AddressResp> getAddresses(@Body RequestBody body);

    /**
     * 删除收货地址
     */
    @POST("address/delete")
    Observable<BaseResponse> deleteAddress(@Body RequestBody body);

    /**
     * 意见反馈
     */
    @POST("advice/send")
    Observable<BaseResponse> sendAdvice(@Body RequestBody body);

    /**
     * 意见反馈数量
     */
    @POST("advice/count")
    Observable<BaseResponse> countAdvice(@Body RequestBody body);

    /**
     * 设置默认收货地址
     */
    @POST("address/set.default")
    Observable<BaseResponse> setDefaultAddress(@Body RequestBody body);

    /**
     * 获取驾驶套餐列表
     */
    @POST("car/feed.plus")
    Observable<DrivePackageResp> getDrivePackages(@Body RequestBody body);

}
