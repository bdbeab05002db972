// Stand-in for the location SDK's options (com.baidu.location, served by no registry here).
package com.baidu.location;

public class LocationClientOption {

    boolean needAltitude;
    boolean needAddress;

    public void setIsNeedAltitude(boolean needAltitude) {
        this.needAltitude = needAltitude;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
