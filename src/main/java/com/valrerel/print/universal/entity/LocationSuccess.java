/*
 * Holds latitude and longitude as public strings, unparsed and null until assigned.
 */
package com.valrerel.print.universal.entity;

public class LocationSuccess {

    public String latitude;
    public String longitude;
}
