/*
 * Reads external storage free and total bytes once, at construction, through StatFs on the
 * external storage directory, then derives used bytes and a whole used percent; the getters only
 * return those stored values.
 */
package org.garbevio.tools.core.utils;

import android.os.Environment;
import android.os.StatFs;

public final class StorageInfoProvider {
    public static final int $stable = 0;

    public StorageInfoProvider() {
        int result;
        try {
            // Field initializers run before this body, so the byte counts are already set; the
            // float quotient is truncated, so 48 of 64 bytes used gives 75.
            result = (int) ((float) usedMemoryBytes / totalMemoryBytes * 100);
        } catch (Throwable e) {
            // Falls back to 0 when the percentage could not be computed
            result = 0;
        }
        usedMemoryPercent = result;
    }

    private final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private final long freeMemoryBytes = new StatFs(externalStoragePath).getFreeBytes();
    private final long totalMemoryBytes = new StatFs(externalStoragePath).getTotalBytes();
    private final long usedMemoryBytes = totalMemoryBytes - freeMemoryBytes;
    private final int usedMemoryPercent;

    public final long getFreeMemoryBytes() {
        return this.freeMemoryBytes;
    }

    public final long getTotalMemoryBytes() {
        return this.totalMemoryBytes;
    }

    public final long getUsedMemoryBytes() {
        return this.usedMemoryBytes;
    }

    public final int getUsedMemoryPercent() {
        return this.usedMemoryPercent;
    }
}
