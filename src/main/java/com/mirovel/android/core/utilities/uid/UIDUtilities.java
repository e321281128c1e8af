/*
 * Builds a device identifier string in one of two ways, chosen by getUDID's flag. getIMEI asks the
 * TelephonyManager for the device ID, and if that is empty it builds a UUID from hashes of
 * telephony and Android ID values. getGeneratedUDID hashes build-derived digits, the Android ID
 * and a random UUID with SHA-256, so two calls give different results in practice. Any exception
 * inside getIMEI falls through to the generated route.
 */
package com.mirovel.android.core.utilities.uid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.secure.SecureUtilities;

import java.util.UUID;

public class UIDUtilities {
    public static String getUDID(Context context, boolean oldValidation) {
        if (oldValidation) {
            return getIMEI(context);
        } else {
            return getGeneratedUDID(context);
        }
    }

    public static String getGeneratedUDID(Context context) {
        String deviceTypeGenerated = "";
        String androidId = "";
        String Random = "";

        try {
            // The leading "" makes every later + a string concatenation rather than integer
            // addition, giving seven digits, one per field: a BRAND of length 7 adds "7", and a
            // MODEL of length 12 adds "2".
            deviceTypeGenerated =
                    "" + Build.BOARD.length() % 10
                            + Build.BRAND.length() % 10
                            + Build.CPU_ABI.length() % 10
                            + Build.DEVICE.length() % 10
                            + Build.MANUFACTURER.length() % 10
                            + Build.MODEL.length() % 10
                            + Build.PRODUCT.length() % 10;
        } catch (Exception e) {
            FLog.exception("UIDUtilities", e);
        }


        try {
            // Prefixing "" turns a null Android ID into the text "null" instead of leaving null.
            androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            FLog.exception("UIDUtilities", e);
        }

        try {
            Random = UUID.randomUUID().toString();
        } catch (Exception e) {
            FLog.exception("UIDUtilities", e);
        }


        FLog.e("UIDUtilities", "GUPI");

        FLog.i("UIDUtilities", "GUPI - deviceTypeGenerated: " + deviceTypeGenerated);
        FLog.i("UIDUtilities", "GUPI - androidId: " + androidId);
        FLog.i("UIDUtilities", "GUPI - Random: " + Random);

        // Any part whose step threw stays "", so a hash is still produced from whatever parts
        // succeeded.
        String finalForm = deviceTypeGenerated + androidId + Random;
        String generatedId = SecureUtilities.getSHA256(finalForm);

        FLog.d("UIDUtilities", "GUPI - finalForm: " + finalForm);
        FLog.e("UIDUtilities", "GUPI - Generated Id: " + generatedId);
        return generatedId;
    }

    public static String getIMEI(Context context) {
        String deviceId;
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();

            if (deviceId == null || deviceId.length() == 0) {
                final String tmDevice, tmSerial, androidId;
                // Here deviceId was null or empty, so tmDevice is "null" or "", and only the SIM
                // serial and Android ID vary the result.
                tmDevice = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
                androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // Most significant bits come from the Android ID hash; the least significant bits
                // put the device hash in the upper 32 bits, ORed with the serial hash.
                UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                deviceId = deviceUuid.toString();
            }
        } catch (Exception e) {
            FLog.exception("UIDUtilities", e);
            // Any exception, such as a null TelephonyManager, switches to the generated
            // identifier.
            deviceId = getUDID(context, false);
        }

        return deviceId;
    }
}
