/*
 * Response model that adds a list of ExpressCompany entries to UNIBaseModel. getData is the only
 * accessor and returns the stored reference, or null if nothing has set it.
 */
package com.Belnofen.WoodenLetter.services;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressCompany;

import java.util.List;

/**
 * 快递公司列表响应DTO
 */
@OooO0Oo.OooOOO0_2
final class ExpressCompanyResponse extends UNIBaseModel {

    /**
     * Has no setter and is not assigned by the empty constructor.
     */
    private List<ExpressCompany> data;

    public ExpressCompanyResponse() {
    }

    public final List<ExpressCompany> getData() {
        return data;
    }
}
