package com.drabenix.rccar.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * What the WeChat app hands back after an auth request, as the host hands it to WXEntryActivity:
 * the answer as SendAuth.Resp.toBundle writes it, with the message fields and checksum the SDK's
 * handleIntent checks.
 */
public final class WeChatHost {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int SDK_VERSION = 0x28000000;

    private WeChatHost() {
    }

    public static Intent authAnswer(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        resp.transaction = String.valueOf(System.currentTimeMillis());
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", SDK_VERSION);
        intent.putExtra("_mmessage_appPackage", WECHAT_PACKAGE);
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, SDK_VERSION, WECHAT_PACKAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
