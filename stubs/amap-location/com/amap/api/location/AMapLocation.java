// Stand-in for AMap location's AMapLocation: one location result; an error code other than 0 means no fix.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String locationDetail;

    public AMapLocation(int errorCode, String locationDetail) {
        this.errorCode = errorCode;
        this.locationDetail = locationDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getAddress() {
        return "";
    }

    public String getCity() {
        return "";
    }
}
