/*
 * Serializable receiving address: contact name and mobile, province, city and district as IDs and
 * names, address text, a default flag and the owning member ID, with the primary key id inherited
 * from Base.
 */
package com.valrerel.member.entity;

import java.io.Serializable;

public class Address extends Base implements Serializable {
    public String name;
    public String mobile;
    public int provinceId;//省份ID
    public int cityId;//城市ID
    public int districtId;//区域ID
    public String province;//省份
    public String city;//城市名称
    public String district;//区域名称
    public String address;
    public String addressDetail;
    public boolean isMain;//是否默认
    public long memberId;//会员ID
}
