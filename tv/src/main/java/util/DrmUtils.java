package util;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * What the device's Widevine DRM reports about itself.
 */
public final class DrmUtils {
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private DrmUtils() {
    }

    public static MediaDrm createMediaDrm() throws UnsupportedSchemeException {
        return new MediaDrm(WIDEVINE_UUID);
    }

    /**
     * The Widevine security level: 1, 2 or 3 for L1, L2 or L3; 0 when unknown.
     */
    public static int getSecurityLevel(MediaDrm mediaDrm) {
        String level = mediaDrm.getPropertyString("securityLevel");
        if (level != null && level.length() == 2 && level.charAt(0) == 'L' && Character.isDigit(level.charAt(1))) {
            return level.charAt(1) - '0';
        }
        return 0;
    }

    /**
     * The highest HDCP version the device supports, as Widevine names it (e.g. "HDCP-2.2").
     */
    public static String getMaxHdcpLevel(MediaDrm mediaDrm) {
        return mediaDrm.getPropertyString("maxHdcpLevel");
    }

    /**
     * The HDCP version of the display connected now.
     */
    public static String getConnectedHdcpLevel(MediaDrm mediaDrm) {
        return mediaDrm.getPropertyString("hdcpLevel");
    }

    public static void release(MediaDrm mediaDrm) {
        mediaDrm.close();
    }
}
