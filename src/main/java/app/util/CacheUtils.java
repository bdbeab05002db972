/*
 * Sums and clears the app's internal and external cache folders through utilcode helpers, using
 * the application that utilcode holds; both methods do their work on the calling thread.
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheUtils {

    /**
     * The bytes under both cache folders divided by unit, e.g. 1024 * 1024 for MB.
     */
    public static double getCacheSize(long unit) {
        Context context = Utils.getApp();
        long bytes = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        // E.g. 3145728 bytes with a unit of 1048576 gives 3.0; a unit of zero gives Infinity, or
        // NaN when both folders are empty.
        return (double) bytes / unit;
    }

    public static void clearCache() {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
    }
}
