/*
 * Wraps a Baidu LocationClient: init turns on privacy consent, creates the client, registers the
 * listener and requests altitude and address data, after which start and stop drive it.
 */
package app.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    public LocationClient client = null;

    public void init(Context context, BDAbstractLocationListener listener) throws Exception {
        // 开启隐私合规模式
        LocationClient.setAgreePrivacy(true);
        try {
            client = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If construction threw, the exception is only printed and client stays null, so start and
        // stop do nothing.
        if (client == null)
            return;
        // 注册用于接收定位结果的回调接口
        client.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        client.setLocOption(option);


    }

    public void start() {
        if (client != null)
            client.start();
    }

    public void stop() {
        if (client != null)
            client.stop();
    }
}
