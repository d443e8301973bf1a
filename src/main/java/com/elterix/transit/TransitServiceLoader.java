/*
 * Picks the device maker's wallet service once and reuses it for start and stop calls. The brand
 * checks run in a fixed order, and the first match wins. The result is stored in a volatile field
 * on the singleton using double-checked locking. On an unsupported device nothing is stored, so
 * every call throws TransitException with code 11010001.
 */
package com.elterix.transit;

import android.content.Context;
import android.os.Build;

import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.oem.HonorService;
import com.elterix.transit.oem.HuaweiService;
import com.elterix.transit.oem.IOemService;
import com.elterix.transit.oem.OppoService;
import com.elterix.transit.oem.SamsungService;
import com.elterix.transit.oem.VivoService;
import com.elterix.transit.oem.XiaoMiService;

public class TransitServiceLoader {

    public static final TransitServiceLoader instance = new TransitServiceLoader();

    /**
     * Volatile so that the unlocked read in getOemService sees a fully constructed service.
     */
    public volatile IOemService oemService;

    public static IOemService getOemService() throws TransitException {
        // Fast path: after the first successful pick, no brand checks or locking run again.
        if (instance.oemService == null) {
            // Order matters: a device matching several checks gets the earliest branch, for
            // example Xiaomi before Oppo.
            if (CoreUtils.isXiaomi()) {
                synchronized (instance) {
                    // Re-checked under the lock, because another thread may have assigned the
                    // field while this one waited.
                    if (instance.oemService == null) {
                        instance.oemService = new XiaoMiService();
                    }
                }
            } else if (CoreUtils.isOppo()) {
                synchronized (instance) {
                    if (instance.oemService == null) {
                        instance.oemService = new OppoService();
                    }
                }
            } else if (CoreUtils.isVivo()) {
                synchronized (instance) {
                    if (instance.oemService == null) {
                        instance.oemService = new VivoService();
                    }
                }
            } else if (CoreUtils.isSamsung()) {
                synchronized (instance) {
                    if (instance.oemService == null) {
                        instance.oemService = new SamsungService();
                    }
                }
            } else if (CoreUtils.isHonor()) {
                synchronized (instance) {
                    if (instance.oemService == null) {
                        instance.oemService = new HonorService();
                    }
                }
            } else if (CoreUtils.isHuawei()) {
                synchronized (instance) {
                    if (instance.oemService == null) {
                        instance.oemService = new HuaweiService();
                    }
                }
            } else {
                // Nothing is cached on this path, so every later call repeats the checks and
                // throws again. The message includes Build.MANUFACTURER and Build.PRODUCT.
                throw new TransitException(11010001, StringBuilderFactory.create("不支持的设备 - ").append(Build.MANUFACTURER).append(" ").append(Build.PRODUCT).toString());
            }

        }

        return instance.oemService;
    }

    public static TransitServiceLoader getInstance() {
        return instance;
    }

    /**
     * Connects to the maker's wallet service.
     */
    public boolean start(Context context) throws TransitException {
        // On an unsupported device this throws from getOemService before any connection attempt.
        return getOemService().start(context);
    }

    public void stop(Context context) throws TransitException {
        // Uses the same cached service as start, so stop reaches the instance that was started.
        getOemService().stop(context);
    }
}
