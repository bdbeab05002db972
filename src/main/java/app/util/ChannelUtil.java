/*
 * Looks the channel up again in the package's own meta-data on every call.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * The distribution channel named by the manifest's CHANNEL meta-data, or "" when it is absent.
 */
public class ChannelUtil {

    public static String getChannel() {
        Context context = Utils.getApp();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf keeps non-string values usable, so a number written as meta-data,
                // which Android parses to an Integer, comes back as its digits.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
