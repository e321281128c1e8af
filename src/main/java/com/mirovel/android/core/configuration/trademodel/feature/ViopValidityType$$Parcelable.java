/*
 * Puts a ViopValidityType into an Android Parcel and restores it, as an int identity followed by
 * name, id and key. Both directions keep instances in an IdentityCollection made for the call. A
 * first occurrence writes the key and fields, and a later one writes the key only. read either
 * builds and registers a new instance or returns the registered one, reading fields in write's
 * order.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes a ViopValidityType to a Parcel and reads it back, using an identity map so the same
 * instance is written only once.
 */
public class ViopValidityType$$Parcelable implements Parcelable, ParcelWrapper<ViopValidityType> {

	private ViopValidityType viopValidityType$$0;
	public static final Creator<ViopValidityType$$Parcelable> CREATOR = new Creator<ViopValidityType$$Parcelable>() {
		public ViopValidityType$$Parcelable createFromParcel(Parcel parcel) {
			// A fresh map here means references are shared only within this single read.
			return new ViopValidityType$$Parcelable(ViopValidityType$$Parcelable.read(parcel, new IdentityCollection()));
		}

		public ViopValidityType$$Parcelable[] newArray(int size) {
			return new ViopValidityType$$Parcelable[size];
		}
	};

	public ViopValidityType$$Parcelable(ViopValidityType type) {
		this.viopValidityType$$0 = type;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(this.viopValidityType$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ViopValidityType type, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(type);
		// Example: writing one instance twice with the same map, where put returned 3, emits 3,
		// name, id, key, then just 3.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(type));
			parcel.writeString(type.name);
			parcel.writeString(type.id);
			parcel.writeString(type.key);
		}
	}

	public ViopValidityType getParcel() {
		return this.viopValidityType$$0;
	}

	public static ViopValidityType read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				// A reserved key marks an instance still under construction, so a loop back to it
				// stops the read.
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (ViopValidityType)identityMap.get(identity);
			}
		} else {
			int reservation = identityMap.reserve();
			ViopValidityType type = new ViopValidityType();
			identityMap.put(reservation, type);
			// The name is set through the TradeFeatureType reference, which is the same object as
			// type.
			TradeFeatureType featureType = type;
			String name = parcel.readString();
			featureType.name = name;
			type.id = parcel.readString();
			type.key = parcel.readString();
			identityMap.put(identity, type);
			return type;
		}
	}
}
