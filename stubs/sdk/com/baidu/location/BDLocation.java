// Stand-in for the Baidu location SDK class BDLocation: one position fix handed to a
// BDLocationListener. Here it is built from an Android Location; address fields stay empty.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;
    private String province;
    private String city;
    private String district;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getAddrStr() { return addrStr; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
}
