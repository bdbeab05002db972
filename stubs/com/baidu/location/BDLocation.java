// Stand-in for the location SDK's fix (com.baidu.location, served by no registry here): one
// android.location fix with the address that android.location.Geocoder found for it.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final String addrStr;

    public BDLocation(double latitude, double longitude, double altitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
