/*
 * A serializable holder for one saved parcel, pairing a courier company key with its tracking
 * number and a free-text remark.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import java.io.Serializable;

public class Express implements Serializable {
    /**
     * Holds a company key that ExpressAdapter looks up in its color table and whose first
     * character it shows.
     */
    private String mCompany;
    private String mOrder;
    private String mRemark;

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        this.mCompany = company;
    }

    public String getOrder() {
        return mOrder;
    }

    public void setOrder(String order) {
        this.mOrder = order;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
    }
}
