/*
 * Wraps a LicenseInfo so Android can pass it through a Parcel, using Parceler's IdentityCollection
 * so an instance is written once and any later reference to it becomes just its key. writeToParcel
 * starts a fresh identity map and calls write, while CREATOR calls read with a fresh map and wraps
 * the result. write and read must handle the fields in exactly the same order and with the same
 * types, or every later value is read from the wrong position.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LicenseInfo$$Parcelable
    implements Parcelable, ParcelWrapper<LicenseInfo>
{

    private LicenseInfo licenseInfo$$0;
    /**
     * Android finds this static field by name when unparcelling, and each createFromParcel starts
     * with an empty identity map.
     */
    public static final Creator<LicenseInfo$$Parcelable> CREATOR = new Creator<LicenseInfo$$Parcelable>() {


        public LicenseInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new LicenseInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LicenseInfo$$Parcelable[] newArray(int size) {
            return new LicenseInfo$$Parcelable[size] ;
        }

    }
    ;

    public LicenseInfo$$Parcelable(LicenseInfo licenseInfo) {
        licenseInfo$$0 = licenseInfo;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(licenseInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in the map writes only its existing key. Otherwise the new key from put
     * is written first, then eleven fields, with each enum stored as its constant name and a null
     * enum as a null string.
     */
    public static void write(LicenseInfo licenseInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(licenseInfo);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap.put(licenseInfo));
            parcel .writeString(licenseInfo .button == null?(String) null:licenseInfo .button .name());
            parcel .writeString(licenseInfo .endDateDisplay);
            parcel .writeString(licenseInfo .licenseLevelLabel);
            parcel .writeString(licenseInfo .levelLabel);
            parcel .writeString(licenseInfo .licenceLevel);
            parcel .writeString(licenseInfo .level);
            // FDate goes through writeParcelable, so it must itself be Parcelable, and it is read
            // back with this class's loader.
            parcel .writeParcelable(licenseInfo .endDate, flags);
            parcel .writeString(licenseInfo .startDateDisplay);
            parcel .writeParcelable(licenseInfo .startDate, flags);
            parcel .writeInt(licenseInfo .order);
            parcel .writeString(licenseInfo .status == null?(String) null:licenseInfo .status .name());
        }
    }

    public int describeContents() {
        return  0;
    }

    public LicenseInfo getParcel() {
        return licenseInfo$$0;
    }

    public static LicenseInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is still only reserved means a reference came back to an instance whose
            // fields are not yet all read, so reading stops with an exception instead of returning
            // a half-built object.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((LicenseInfo) identityMap .get(identity));
        } else {
            LicenseInfo licenseInfo;
            int reservedKey = identityMap .reserve();
            licenseInfo = new LicenseInfo();
            identityMap .put(reservedKey, licenseInfo);
            String buttonName = parcel .readString();
            // valueOf throws IllegalArgumentException if the stored name matches no constant, for
            // example after a constant is renamed.
            licenseInfo .button = ((buttonName == null)?(LicenseInfoButton) null:LicenseInfoButton.valueOf(buttonName));
            licenseInfo .endDateDisplay = parcel .readString();
            licenseInfo .licenseLevelLabel = parcel .readString();
            licenseInfo .levelLabel = parcel .readString();
            licenseInfo .licenceLevel = parcel .readString();
            licenseInfo .level = parcel .readString();
            licenseInfo .endDate = (((FDate) parcel .readParcelable((LicenseInfo$$Parcelable.class .getClassLoader()))));
            licenseInfo .startDateDisplay = parcel .readString();
            licenseInfo .startDate = (((FDate) parcel .readParcelable((LicenseInfo$$Parcelable.class .getClassLoader()))));
            licenseInfo .order = parcel .readInt();
            String statusName = parcel .readString();
            licenseInfo .status = ((statusName == null)?(LicenseInfoStatus) null:LicenseInfoStatus.valueOf(statusName));
            // The object is also registered under the key read from the parcel, so later
            // references to that key return this same instance.
            identityMap .put(identity, licenseInfo);
            return licenseInfo;
        }
    }
}
