/*
 * Driver coordinates kept as strings, so callers must parse them before using them as numbers.
 */
package com.valrerel.print.universal.entity;

/**
 * 司机位置
 */
public class Driver {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
