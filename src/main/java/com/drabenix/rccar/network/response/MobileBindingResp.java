/*
 * Reply holding two credit counts that are fixed at construction, since both fields are final and
 * have no setters.
 */
package com.drabenix.rccar.network.response;

import annotation.DataModel;

import com.drabenix.rccar.network.BaseResponse;

@DataModel
public final class MobileBindingResp extends BaseResponse {

    private final int bonus_credit;

    private final int user_credit;

    /**
     * Takes user_credit first, the reverse of the field order above.
     */
    public MobileBindingResp(int user_credit, int bonus_credit) {
        this.user_credit = user_credit;
        this.bonus_credit = bonus_credit;
    }

    public final int getBonus_credit() {
        return this.bonus_credit;
    }

    public final int getUser_credit() {
        return this.user_credit;
    }
}
