/*
 * Builds the form field map for an API call, seeded on construction with version code, version
 * name and channel. Callers add further keys and pass getParams() to ApiService.
 */
package app.api;

import app.util.ChannelUtil;
import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public Map<String, String> params;

    public RequestParams() {
        params = new HashMap<>();
        addCommonParams(params);
    }

    public void addCommonParams(Map<String, String> params) {
        params.put("versioncode", AppUtils.getAppVersionCode() + "");
        params.put("app_version", AppUtils.getAppVersionName() + "");
        params.put("app_channel", ChannelUtil.getChannel() + "");
    }

    public void put(String key, String value) {
        // A null value is skipped, so an earlier entry under that key keeps its value instead of
        // being replaced or removed.
        if (value == null) return;
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
