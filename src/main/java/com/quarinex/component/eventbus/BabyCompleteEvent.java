/*
 * Serializable payload describing a change to a baby's information. It carries an info string, an
 * id, an invite code, coordinates, a state, an operation code, and first-login and can-finish
 * flags. It is a plain bean with no logic beyond getters and setters. Nested interfaces hold the
 * int constants for life stages and for add, delete and update operations.
 */
package com.quarinex.component.eventbus;

import java.io.Serializable;

import model.BaseModel;

public class BabyCompleteEvent implements Serializable, BaseModel {


    private boolean isFirstLogin;

    private int state;
    private int operation;
    private String bid;
    private String inviteCode;
    private boolean canFinish;

    /**
     * A fixed key string, the same for every instance.
     */
    public final static String KEY_EXTRA = "baby_complete_event";

    /**
     * Chains to the one-argument constructor, so babyInfo starts as an empty string instead of
     * null. The other strings stay null, the ints start at zero and the flags at false.
     */
    public BabyCompleteEvent() {
        this("");
    }

    public String getBabyInfo() {
        return babyInfo;
    }

    public String getBid() {
        return bid;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getOperation() {
        return operation;
    }

    public int getState() {
        return state;
    }

    public boolean isCanFinish() {
        return canFinish;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setBabyInfo(String babyInfo) {
        this.babyInfo = babyInfo;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setState(int state) {
        this.state = state;
    }

    private String babyInfo;
    private String lat;
    private String lng;

    public BabyCompleteEvent(String babyInfo) {
        this.babyInfo = babyInfo;
    }


    public interface BabyTimeState extends BaseModel {
        /**
         * Stage values run from 1 to 4: no pregnancy plan, preparing for pregnancy, pregnant, and
         * born.
         */
        public static final int NO_PLAN = 1;// 无怀孕计划
        public static final int PREGNANCY_PREPARE = 2;//怀孕准备中
        public static final int PREGNANCY_DURING = 3;//怀孕中
        public static final int BORNED = 4;//已出生

    }

    public interface Operation extends BaseModel {
        /**
         * Operation codes run from 1 to 3, so the default operation value of zero matches none of
         * them.
         */
        public static final int OP_ADD = 1;
        public static final int OP_DELETE = 2;
        public static final int OP_UPDATE = 3;
    }
}
