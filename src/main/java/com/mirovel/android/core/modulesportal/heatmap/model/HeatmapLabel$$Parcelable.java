/*
 * Writes a HeatmapLabel into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance reached twice in one parcel is written once and read back
 * as the same object. writeToParcel and CREATOR each start a fresh collection, so this sharing
 * only holds within one parcel pass. The static write and read must stay in step: an int identity
 * first, then text, then locale.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HeatmapLabel$$Parcelable
    implements Parcelable, ParcelWrapper<HeatmapLabel>
{

    /**
     * The wrapped label, which getParcel hands back after unparceling.
     */
    private HeatmapLabel heatmapLabel$$0;
    public final static Parcelable.Creator<HeatmapLabel$$Parcelable> CREATOR = new Creator<HeatmapLabel$$Parcelable>() {


        public HeatmapLabel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new HeatmapLabel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public HeatmapLabel$$Parcelable[] newArray(int size) {
            return new HeatmapLabel$$Parcelable[size] ;
        }

    } ;

    public HeatmapLabel$$Parcelable(HeatmapLabel heatmapLabel$$2) {
        heatmapLabel$$0 = heatmapLabel$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(heatmapLabel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(HeatmapLabel heatmapLabel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass. A known instance is
        // written as its key alone, so the reader can reuse the object it already built.
        int identity$$0 = identityMap$$0.getKey(heatmapLabel$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0.put(heatmapLabel$$1));
            parcel$$2 .writeString(heatmapLabel$$1 .text);
            parcel$$2 .writeSerializable(heatmapLabel$$1 .locale);
        }
    }

    public HeatmapLabel getParcel() {
        return heatmapLabel$$0;
    }

    public static HeatmapLabel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means this label is still being built, so
            // reading it again here would loop.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HeatmapLabel) identityMap$$1 .get(identity$$1));
        } else {
            // The reserved slot marks the new label as under construction until its fields have
            // been read.
            int key$$0 = identityMap$$1 .reserve();
            HeatmapLabel heatmapLabel$$3 = new HeatmapLabel();
            identityMap$$1 .put(key$$0, heatmapLabel$$3);
            heatmapLabel$$3 .text = parcel$$3 .readString();
            heatmapLabel$$3 .locale = ((Locale) parcel$$3 .readSerializable());
            HeatmapLabel heatmapLabel$$2 = heatmapLabel$$3;
            identityMap$$1 .put(identity$$1, heatmapLabel$$2);
            return heatmapLabel$$2;
        }
    }

}
