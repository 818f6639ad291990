/*
 * Holds one saved parcel: a company key, an order number and a remark. It is Serializable so it
 * can travel in an intent extra; the details screen reads it under "itemData". No field is
 * checked, so any of them may stay null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import java.io.Serializable;

/**
 * CourierItem 是快递每一项对应的类。
 *
 */
public class CourierItem implements Serializable {

    private String mCompany;

    /**
     * 订单编号
     */
    private String mOrder;

    private String mRemark;

    public String getCompany() {
        return mCompany;
    }

    public String getOrder() {
        return mOrder;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setCompany(String mCompany) {
        this.mCompany = mCompany;
    }

    public void setOrder(String mOrder) {
        this.mOrder = mOrder;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }
}
