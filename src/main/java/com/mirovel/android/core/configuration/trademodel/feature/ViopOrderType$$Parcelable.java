/*
 * Carries a ViopOrderType through an Android Parcel as an int identity, then its name, id and key
 * as strings. write looks the instance up in an IdentityCollection shared for the call. Unseen
 * instances get a new key plus their fields, and seen ones get just the key. read mirrors that
 * layout: it rebuilds an instance for a new key or returns the stored one for a known key.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes a ViopOrderType to a Parcel and reads it back, using an identity map so the same
 * instance is written only once.
 */
public class ViopOrderType$$Parcelable implements Parcelable, ParcelWrapper<ViopOrderType> {

	private ViopOrderType viopOrderType$$0;
	public static final Creator<ViopOrderType$$Parcelable> CREATOR = new Creator<ViopOrderType$$Parcelable>() {
		public ViopOrderType$$Parcelable createFromParcel(Parcel parcel) {
			return new ViopOrderType$$Parcelable(ViopOrderType$$Parcelable.read(parcel, new IdentityCollection()));
		}

		public ViopOrderType$$Parcelable[] newArray(int size) {
			return new ViopOrderType$$Parcelable[size];
		}
	};

	public ViopOrderType$$Parcelable(ViopOrderType type) {
		this.viopOrderType$$0 = type;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// A new map per call means duplicates are detected only within this one write.
		write(this.viopOrderType$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ViopOrderType type, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(type);
		// The instance was already written with this map, so the key alone lets read return the
		// same object.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(type));
			parcel.writeString(type.name);
			parcel.writeString(type.id);
			parcel.writeString(type.key);
		}
	}

	public ViopOrderType getParcel() {
		return this.viopOrderType$$0;
	}

	public static ViopOrderType read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (ViopOrderType)identityMap.get(identity);
			}
		} else {
			int reservation = identityMap.reserve();
			ViopOrderType type = new ViopOrderType();
			// The empty instance is stored under the reservation before its fields are read; the
			// reserved check above relies on this.
			identityMap.put(reservation, type);
			TradeFeatureType featureType = type;
			String name = parcel.readString();
			featureType.name = name;
			type.id = parcel.readString();
			type.key = parcel.readString();
			// Stores the instance under the key taken from the parcel, so later references
			// carrying that key resolve to it.
			identityMap.put(identity, type);
			return type;
		}
	}
}
