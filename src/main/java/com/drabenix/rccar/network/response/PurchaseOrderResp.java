/*
 * Reply to an order request: result carries a string and trade carries the order's details in a
 * TradeInfo. TradeInfo and ResultWap are inner classes, not static ones, so an instance of either
 * can only be made through an existing PurchaseOrderResp.
 */
package com.drabenix.rccar.network.response;

import annotation.DataModel;

import com.drabenix.rccar.network.BaseResponse;

@DataModel
public final class PurchaseOrderResp extends BaseResponse {

    /**
     * Final, set to an empty string in the constructor, and has no setter.
     */
    private final String result;

    /**
     * Never assigned in this class, so it stays null unless something outside the constructor
     * fills it.
     */
    private TradeInfo trade;

    public PurchaseOrderResp() {
        this.result = "";
    }


    @DataModel
    public final class TradeInfo {

        private final String _id;

        private final String trade_no;

        private final String user;

        private final String user_channel;

        private final String user_appid;

        /**
         * Plain ints with no setters; they read 0 until filled.
         */
        private int status;
        private int uid;
        private int day;
        private int total_fee;
        private int energy;
        private int platform;

        private final String product;

        private final String createdAt;

        private final String updatedAt;

        /**
         * Starts every final string as an empty string instead of null; the int fields keep Java's
         * default of 0.
         */
        public TradeInfo() {
            this._id = "";
            this.trade_no = "";
            this.user = "";
            this.user_channel = "";
            this.user_appid = "";
            this.product = "";
            this.createdAt = "";
            this.updatedAt = "";
        }

        public final String getCreatedAt() {
            return this.createdAt;
        }

        public final int getDay() {
            return this.day;
        }

        public final int getEnergy() {
            return this.energy;
        }

        public final int getPlatform() {
            return this.platform;
        }

        public final String getProduct() {
            return this.product;
        }

        public final int getStatus() {
            return this.status;
        }

        public final int getTotal_fee() {
            return this.total_fee;
        }

        public final String getTrade_no() {
            return this.trade_no;
        }

        public final int getUid() {
            return this.uid;
        }

        public final String getUpdatedAt() {
            return this.updatedAt;
        }

        public final String getUser() {
            return this.user;
        }

        public final String getUser_appid() {
            return this.user_appid;
        }

        public final String getUser_channel() {
            return this.user_channel;
        }

        public final String get_id() {
            return this._id;
        }
    }

    /**
     * Holds one string field, which its constructor also sets to empty.
     */
    @DataModel
    public final class ResultWap {
        private final String mweb_url;

        public ResultWap() {
            this.mweb_url = "";
        }

        public final String getMweb_url() {
            return this.mweb_url;
        }
    }

    public final String getResult() {
        return this.result;
    }

    /**
     * May return null; see the trade field.
     */
    public final TradeInfo getTrade() {
        return this.trade;
    }
}
