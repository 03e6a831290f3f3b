// Stand-in for the Baidu location SDK class LocationClientOption: the options BaseApp sets.
// They are only kept; LocationClient reads the scan span and the GPS switch.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Hight_Accuracy is the only mode in this stub, unlike the location SDK, which also offers
     * Battery_Saving and Device_Sensors.
     */
    public enum LocationMode { Hight_Accuracy }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean openGps;
    boolean locationNotify;
    boolean ignoreKillProcess;
    boolean enableSimulateGps;
    boolean isNeedLocationDescribe;
    boolean isNeedLocationPoiList;

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
    public void setOpenGps(boolean open) { this.openGps = open; }
    public void setLocationNotify(boolean notify) { this.locationNotify = notify; }
    public void setIgnoreKillProcess(boolean ignore) { this.ignoreKillProcess = ignore; }
    public void setEnableSimulateGps(boolean enable) { this.enableSimulateGps = enable; }
    public void setIsNeedLocationDescribe(boolean need) { this.isNeedLocationDescribe = need; }
    public void setIsNeedLocationPoiList(boolean need) { this.isNeedLocationPoiList = need; }
}
