/*
 * Generic Gson envelope: three showapi_res_ fields plus a body of type T. T must extend
 * BaseShowApiResBody, so the body always has a ret_code field.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class BaseShowApiModel<T extends BaseShowApiModel.BaseShowApiResBody> {
    public Integer showapi_res_code;
    public String showapi_res_error;
    public String showapi_res_id;

    @Keep
    public static class BaseShowApiResBody {
        public Integer ret_code; // 返回码
    }

    public T showapi_res_body;
}
