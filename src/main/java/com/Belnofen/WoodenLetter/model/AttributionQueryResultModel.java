package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

/**
 * 归属地查询接口
 */
@Keep
public class AttributionQueryResultModel extends BaseShowApiModel.BaseShowApiResBody {
    
    public String areaCode; // 	区号
    public String city;	// 城市名
    public String cityCode;	// 城市代码
    public String name;	// 手机运营商名	
    public String postCode;	// 邮编
    public String prov;	// 归属地省份
    public String provCode;	// 省份代码
    public String remark;	// 备注
    public Integer num;	// 手机号
    public Integer type;	// 手机号类型	

}
