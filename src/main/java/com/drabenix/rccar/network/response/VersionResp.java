/*
 * Startup reply that groups an app version record, several key holders, splash screen data and two
 * loose values, coinShowValue and rn. Each nested bean exposes only getters, so its contents come
 * from whoever fills the fields. The outer object getters never return null.
 */
package com.drabenix.rccar.network.response;

import com.drabenix.rccar.network.BaseResponse;

public class VersionResp extends BaseResponse {


    /**
     * Strings default to null and type to 0, which is what a fallback instance from getsplash
     * reports.
     */
    static public class splashBean {
        private String img = null;
        private String title = null;
        private String link = null;
        private String img_1 = null;
        private int type = 0;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getImg_1() {
            return img_1;
        }

        public int getType() {
            return type;
        }
    }

    static public class BuglyBean {
        private String appid = null;

        public String getAppid() {
            return appid;
        }
    }

    static public class UmengBean {
        private String appkey = null;
        private String messageSecret = null;

        public String getAppkey() {
            return appkey;
        }

        public String getMessageSecret() {
            return messageSecret;
        }

    }

    static public class WechatBean {
        private String appid = null;

        public String getAppid() {
            return appid;
        }

    }

    /**
     * Unlike the other fields, xeew is public and can be written directly; must stays false and
     * versionCode 0 unless filled.
     */
    static public class VersionBean {
        private String desc;
        private String os;
        private String url;
        private int versionCode;
        private String versionName;
        private String versionVerify;
        public String xeew = null;
        private String _id;
        private boolean must;

        public String getDesc() {
            return desc;
        }

        public String getOs() {
            return os;
        }

        public String getUrl() {
            return url;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionVerify() {
            return versionVerify;
        }

        public String getXeew() {
            return xeew;
        }

        public String get_id() {
            return _id;
        }

        public boolean isMust() {
            return must;
        }
    }


    /**
     * The only outer fields with setters, so they can also be changed after parsing.
     */
    private int coinShowValue;
    private String rn;
    private VersionBean version = null;
    private WechatBean wechat = null;
    private BuglyBean bugly = null;
    private UmengBean umeng = null;
    private splashBean splash = null;

    public int getCoinShowValue() {
        return coinShowValue;
    }

    public void setCoinShowValue(int coinShowValue) {
        this.coinShowValue = coinShowValue;
    }

    /**
     * Returns a new empty VersionBean when none is stored, without saving it, so each such call
     * yields a different object; for example, getVersion().getVersionCode() gives 0 and
     * getVersionName() gives null when the reply had no version block.
     */
    public VersionBean getVersion() {
        return version == null ? new VersionBean() : version;
    }

    /**
     * Same fallback rule as getVersion: a fresh bean with null fields that is not stored.
     */
    public WechatBean getWechat() {
        return wechat == null ? new WechatBean() : wechat;
    }

    public BuglyBean getBugly() {
        return bugly == null ? new BuglyBean() : bugly;
    }

    public UmengBean getUmeng() {
        return umeng == null ? new UmengBean() : umeng;
    }

    /**
     * Same fallback; a fresh splashBean reports type 0.
     */
    public splashBean getsplash() {
        return splash == null ? new splashBean() : splash;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }
}
