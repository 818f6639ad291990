/*
 * Serializable record of one tracked parcel: order number, carrier company, phone and the user's
 * remark. Each field is a plain getter and setter pair with no checks, so any of them may be null.
 * ExpressCallback changes the remark when the user submits new text.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import annotations.KeepModel;

import java.io.Serializable;

@KeepModel
public class ExpressOrderInfo implements Serializable {
    private String mCompany;
    private String mOrder;
    private String mRemark;
    private String phone;

    /**
     * Leaves every field null, so the object must be filled through its setters.
     */
    public ExpressOrderInfo() {
    }

    /** A saved order number with the user's note; company and phone are filled in later. */
    public ExpressOrderInfo(final String order, final String remark) {
        this.mOrder = order;
        this.mRemark = remark;
    }

    public String getCompany() {
        return this.mCompany;
    }

    public String getOrder() {
        return this.mOrder;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRemark() {
        return this.mRemark;
    }

    public void setCompany(final String mCompany) {
        this.mCompany = mCompany;
    }

    public void setOrder(final String mOrder) {
        this.mOrder = mOrder;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setRemark(final String mRemark) {
        this.mRemark = mRemark;
    }
}
