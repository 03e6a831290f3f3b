// Stand-in for the Baidu location SDK class BDLocation: one position fix handed to a
// BDLocationListener. Here it is built from an Android Location; address fields stay empty unless set.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;
    private String province;
    private String city;
    private String district;

    public BDLocation() {
    }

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

    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
}
