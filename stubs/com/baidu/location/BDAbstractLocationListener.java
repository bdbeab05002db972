// Stand-in for the location SDK's listener (com.baidu.location, served by no registry here).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
