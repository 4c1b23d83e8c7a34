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

import hd.a_2;
import hd.o;

import okhttp3.RequestBody;

import lb.g_2;

/**
 * Paths resolve against ApiClient's base ".../api/app/" and are sent exactly as written, including
 * spellings like "cancleorder" and "cancle.account". Renaming a path changes the endpoint that is
 * hit. Every call passes through SignInterceptor, which reads the body as text and parses it with
 * JSONObject. A body must therefore be a JSON object for the signing headers to be added. Several
 * methods share response types, so changing a response class affects all of them. For example,
 * both login calls return WeChatLoginResp, preorderTrack and getCheckInfo return CheckResp, and
 * the three car calls return DeviceInfoResp.
 */
public interface ApiService {

    /**
     * Takes no parameters, unlike most methods here. getTracks and getBanners follow the same
     * shape.
     */
    @o("app/info")
    g_2<AppInfoResp> getAppInfo();

    /**
     * 微信登录
     */
    @o("user/login.wechat")
    g_2<WeChatLoginResp> loginWechat(@a_2 RequestBody body);

    /**
     * 手机登录
     */
    @o("user/login.mobile")
    g_2<WeChatLoginResp> loginMobile(@a_2 RequestBody body);

    /**
     * 发送手机验证码
     */
    @o("vericode/send")
    g_2<VerifyCodeResp> sendVerifyCode(@a_2 RequestBody body);

    /**
     * 绑定手机号
     */
    @o("user/binding.mobile")
    g_2<MobileBindingResp> bindMobile(@a_2 RequestBody body);

    /**
     * 绑定微信
     */
    @o("user/binding.wechat")
    g_2<MobileBindingResp> bindWechat(@a_2 RequestBody body);

    /**
     * 获取上传凭证
     */
    @o("tencent/get.cos.token")
    g_2<UploadFileXmlResp> getCosToken(@a_2 RequestBody body);

    /**
     * 告知后台文件上传完成
     */
    @o("tencent/upload.finish")
    g_2<BaseResponse> finishUpload(@a_2 RequestBody body);

    /**
     * 获取赛道列表
     */
    @o("track/feed")
    g_2<TrackResp> getTracks();

    /**
     * 获取可用小车列表
     */
    @o("track/feed.available.car")
    g_2<AvailableCarResp> getAvailableCars(@a_2 RequestBody body);

    /**
     * 获取赛道详情
     */
    @o("track/info")
    g_2<TrackInfoResp> getTrackInfo(@a_2 RequestBody body);

    /**
     * 赛道评论
     */
    @o("track/comment")
    g_2<TrackCommentResp> commentTrack(@a_2 RequestBody body);

    /**
     * 注册小车
     */
    @o("car/register")
    g_2<DeviceInfoResp> registerCar(@a_2 RequestBody body);

    /**
     * 监测小车
     */
    @o("car/watch")
    g_2<DeviceInfoResp> watchCar(@a_2 RequestBody body);

    /**
     * 重连
     */
    @o("car/reconnect")
    g_2<DeviceInfoResp> reconnectCar(@a_2 RequestBody body);

    /**
     * 获取在线状态
     */
    @o("user/my.online")
    g_2<OnLineResp> getOnlineStatus(@a_2 RequestBody body);

    /**
     * 上报小车信息
     */
    @o("car/report")
    g_2<ReportResp> reportCar(@a_2 RequestBody body);

    /**
     * 预约
     */
    @o("track/preorder")
    g_2<CheckResp> preorderTrack(@a_2 RequestBody body);

    /**
     * 取消预约
     */
    @o("track/cancleorder")
    g_2<CancelOrderResp> cancelTrackOrder(@a_2 RequestBody body);

    /**
     * 获取充值产品列表
     */
    @o("product/feed")
    g_2<RechargeResp> getRecharges(@a_2 RequestBody body);

    /**
     * 获取订单信息
     */
    @o("purchase/info")
    g_2<PurchaseOrderResp> getPurchaseInfo(@a_2 RequestBody body);

    /**
     * 下单
     */
    @o("purchase/place.order")
    g_2<PurchaseOrderResp> placeOrder(@a_2 RequestBody body);

    /**
     * 获取签到信息
     */
    @o("bonus/sign.info")
    g_2<SignResp> getSignInfo(@a_2 RequestBody body);

    /**
     * 签到
     */
    @o("bonus/sign.check")
    g_2<SignCheckResp> checkSign(@a_2 RequestBody body);

    /**
     * 获取轮播列表
     */
    @o("banner/feed")
    g_2<BannerResp> getBanners();

    /**
     * 获取当前用户信息
     */
    @o("user/info")
    g_2<UserInfoResp> getUserInfo(@a_2 RequestBody body);

    /**
     * 修改用户信息
     */
    @o("user/update")
    g_2<UserInfoResp> updateUser(@a_2 RequestBody body);

    /**
     * 获取消费记录列表
     */
    @o("user/feed.bill")
    g_2<AccountRecordResp> getAccountRecords(@a_2 RequestBody body);

    /**
     * 获取游戏记录列表
     */
    @o("user/feed.drive")
    g_2<GameRecordResp> getGameRecords(@a_2 RequestBody body);

    /**
     * 动态列表
     */
    @o("timeline/feed")
    g_2<TimelinesResp> getTimelines(@a_2 RequestBody body);

    /**
     * 点赞
     */
    @o("timeline/like")
    g_2<TimelineResp> likeTimeline(@a_2 RequestBody body);

    /**
     * 取消点赞
     */
    @o("timeline/unlike")
    g_2<TimelineResp> unlikeTimeline(@a_2 RequestBody body);

    /**
     * Uses the same response type as preorderTrack.
     */
    @o("user/my.check")
    g_2<CheckResp> getCheckInfo(@a_2 RequestBody body);

    /**
     * 取消账号
     */
    @o("user/cancle.account")
    g_2<BaseResponse> cancelAccount(@a_2 RequestBody body);

    /**
     * 添加收货地址
     */
    @o("address/save")
    g_2<EditAddressResp> saveAddress(@a_2 RequestBody body);

    /**
     * 编辑收货地址
     */
    @o("address/edit")
    g_2<EditAddressResp> editAddress(@a_2 RequestBody body);

    /**
     * 获取收货地址
     */
    @o("address/feed")
    g_2<AddressResp> getAddresses(@a_2 RequestBody body);

    /**
     * 删除收货地址
     */
    @o("address/delete")
    g_2<BaseResponse> deleteAddress(@a_2 RequestBody body);

    /**
     * 意见反馈
     */
    @o("advice/send")
    g_2<BaseResponse> sendAdvice(@a_2 RequestBody body);

    /**
     * 意见反馈数量
     */
    @o("advice/count")
    g_2<BaseResponse> countAdvice(@a_2 RequestBody body);

    /**
     * 设置默认收货地址
     */
    @o("address/set.default")
    g_2<BaseResponse> setDefaultAddress(@a_2 RequestBody body);

    /**
     * 获取驾驶套餐列表
     */
    @o("car/feed.plus")
    g_2<DrivePackageResp> getDrivePackages(@a_2 RequestBody body);

}
