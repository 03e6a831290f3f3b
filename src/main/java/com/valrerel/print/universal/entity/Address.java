/*
 * Serializable shipping address, read only through getters, so it can travel between screens as an
 * intent extra. The region is held twice: as numeric province, city and district ids, and as their
 * display names.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {

    /**
     * Integer rather than int, so an id absent from the data stays null instead of reading 0.
     */
    private Integer id;
    private String name; // 收货人
    private String mobile;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String provinceName; // 省
    private String cityName; // 市
    private String districtName; // 区
    private String address; // 详细地址

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }
}
