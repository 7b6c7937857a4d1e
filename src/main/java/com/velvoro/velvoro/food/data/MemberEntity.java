/*
 * Holds a membership status and nested info with an end day and a renew status, plus int constants
 * that name the values each status can take.
 */
package com.velvoro.velvoro.food.data;

public class MemberEntity {
    private int member_status;
    private InfoBean info;

    public int getMember_status() {
        return member_status;
    }

    public void setMember_status(int member_status) {
        this.member_status = member_status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * A static nested class, so it can be created without a MemberEntity instance; info stays null
     * until it is set.
     */
    public static class InfoBean {
        private String end_day;
        private int renew_status;

        public String getEnd_day() {
            return end_day;
        }

        public void setEnd_day(String end_day) {
            this.end_day = end_day;
        }

        public int getRenew_status() {
            return renew_status;
        }

        public void setRenew_status(int renew_status) {
            this.renew_status = renew_status;
        }
    }

    public static final int MEMBER_STATUS_NO_OPEN = 0;//未开通
    public static final int MEMBER_STATUS_OPEN = 1;//已开通
    public static final int MEMBER_STATUS_EXPIRED = 2;//已到期

    /**
     * Compare renew_status from InfoBean against this pair; a default of 0 means
     * RENEW_STATUS_PAY_UNABLE.
     */
    public static final int RENEW_STATUS_PAY_ENABLE = 1;//可续费
    public static final int RENEW_STATUS_PAY_UNABLE = 0;//不可续费
}
