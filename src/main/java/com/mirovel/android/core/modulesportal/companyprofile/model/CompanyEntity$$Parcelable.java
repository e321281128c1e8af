/*
 * Wraps a CompanyEntity so Android can pass it through a Parcel. Write flattens every field in one
 * fixed order, and read rebuilds the entity by consuming the same order. Both share an
 * IdentityCollection with the partner and shareholder wrappers, so an object already written in
 * the same pass is replaced by its integer identity and comes back as the same instance. Nested
 * lists are written as a size followed by their elements, with -1 standing for a null list. Any
 * change to the field order in write must be mirrored in read, or every later field is taken from
 * the wrong bytes.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompanyEntity$$Parcelable
    implements Parcelable, ParcelWrapper<CompanyEntity>
{

    private CompanyEntity companyEntity;
    /**
     * Android looks up this static creator by name when unparcelling. Each createFromParcel call
     * starts a fresh identity collection, so identities never carry over between separate parcels.
     */
    public final static Parcelable.Creator<CompanyEntity$$Parcelable> CREATOR = new Creator<CompanyEntity$$Parcelable>() {


        public CompanyEntity$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CompanyEntity$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public CompanyEntity$$Parcelable[] newArray(int size) {
            return new CompanyEntity$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the reference exactly as given; getParcel returns that same object.
     */
    public CompanyEntity$$Parcelable(CompanyEntity companyEntity$$2) {
        companyEntity = companyEntity$$2;
    }

    /**
     * A new identity collection per call means back-references resolve only within one
     * writeToParcel pass.
     */
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(companyEntity, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes the entity's identity first. getKey returns -1 when this instance has not yet been
     * written in this pass; put then assigns it a new identity, which is written ahead of all
     * fields. If the instance was already written, only its identity goes out, which also keeps a
     * reference cycle from recursing forever.
     */
    public static void write(CompanyEntity companyEntity$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(companyEntity$$1);
        if (identity != -1) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(companyEntity$$1));
            parcel$$3 .writeString(companyEntity$$1 .address);
            // A null list is written as -1 so read can restore null instead of an empty list; an
            // empty list writes 0 and comes back empty.
            if (companyEntity$$1 .boardMemberList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(companyEntity$$1 .boardMemberList.size());
                Iterator<String> iterator$$0 = companyEntity$$1 .boardMemberList.iterator();
                while (iterator$$0 .hasNext()) {
                    parcel$$3 .writeString(iterator$$0 .next());
                }
            }
            // writeParcelable records the FDate's class along with its data, so read can rebuild
            // it with readParcelable, and a null date round-trips as null.
            parcel$$3 .writeParcelable(companyEntity$$1 .establishmentDate, flags);
            parcel$$3 .writeString(companyEntity$$1 .generalManager);
            if (companyEntity$$1 .partnerEntityList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(companyEntity$$1 .partnerEntityList.size());
                Iterator<PartnerEntity> iterator$$1 = companyEntity$$1 .partnerEntityList.iterator();
                while (iterator$$1 .hasNext()) {
                    // Partners go through their own wrapper with the same identity map, so a
                    // partner object appearing twice is written once and shared on read.
                    PartnerEntity$$Parcelable.write(iterator$$1 .next(), parcel$$3, flags, identityMap$$0);
                }
            }
            parcel$$3 .writeString(companyEntity$$1 .employeeUnion);
            parcel$$3 .writeInt(companyEntity$$1 .numberOfEmployee);
            parcel$$3 .writeString(companyEntity$$1 .employerUnion);
            parcel$$3 .writeString(companyEntity$$1 .webSite);
            parcel$$3 .writeString(companyEntity$$1 .fieldOfActivity);
            parcel$$3 .writeParcelable(companyEntity$$1 .firstTransactionDate, flags);
            parcel$$3 .writeString(companyEntity$$1 .phoneNumber);
            if (companyEntity$$1 .shareHolderEntityList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(companyEntity$$1 .shareHolderEntityList.size());
                Iterator<ShareHolderEntity> iterator$$2 = companyEntity$$1 .shareHolderEntityList.iterator();
                while (iterator$$2 .hasNext()) {
                    ShareHolderEntity$$Parcelable.write(iterator$$2 .next(), parcel$$3, flags, identityMap$$0);
                }
            }
            parcel$$3 .writeString(companyEntity$$1 .bistCode);
            parcel$$3 .writeDouble(companyEntity$$1 .registeredCapital);
            parcel$$3 .writeString(companyEntity$$1 .name);
            parcel$$3 .writeString(companyEntity$$1 .faxNumber);
            parcel$$3 .writeParcelable(companyEntity$$1 .ipoDate, flags);
        }
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public CompanyEntity getParcel() {
        return companyEntity;
    }

    /**
     * Reads back the layout produced by write, starting with the identity. If the identity is
     * already known, the instance built earlier is returned, unless it is still only reserved,
     * which means it is being built further up this same read and cannot be handed out yet.
     * Otherwise a key is reserved and the empty entity is registered under it before any nested
     * read runs. The fields are then filled in the exact order write used.
     */
    public static CompanyEntity read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CompanyEntity) identityMap$$1 .get(identity));
        } else {
            int key = identityMap$$1 .reserve();
            CompanyEntity companyEntity$$0 = new CompanyEntity();
            identityMap$$1 .put(key, companyEntity$$0);
            companyEntity$$0 .address = parcel$$4 .readString();
            int size$$0 = parcel$$4 .readInt();
            List<String> list$$0;
            // Any negative size, in practice the -1 written for a null list, restores null; zero
            // gives an empty ArrayList.
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<String>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++)
                    list$$0 .add(parcel$$4 .readString());
            }
            companyEntity$$0 .boardMemberList = list$$0;
            // Passing this wrapper's class loader lets readParcelable find the FDate class.
            companyEntity$$0 .establishmentDate = (FDate) parcel$$4 .readParcelable(CompanyEntity$$Parcelable.class.getClassLoader());
            companyEntity$$0 .generalManager = parcel$$4 .readString();
            int size$$1 = parcel$$4 .readInt();
            List<PartnerEntity> list$$1;
            if (size$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<PartnerEntity>(size$$1);
                for (int i$$1 = 0; i$$1 < size$$1; i$$1++)
                    list$$1 .add(PartnerEntity$$Parcelable.read(parcel$$4, identityMap$$1));
            }
            companyEntity$$0 .partnerEntityList = list$$1;
            companyEntity$$0 .employeeUnion = parcel$$4 .readString();
            companyEntity$$0 .numberOfEmployee = parcel$$4 .readInt();
            companyEntity$$0 .employerUnion = parcel$$4 .readString();
            companyEntity$$0 .webSite = parcel$$4 .readString();
            companyEntity$$0 .fieldOfActivity = parcel$$4 .readString();
            companyEntity$$0 .firstTransactionDate = (FDate) parcel$$4 .readParcelable(CompanyEntity$$Parcelable.class.getClassLoader());
            companyEntity$$0 .phoneNumber = parcel$$4 .readString();
            int size$$2 = parcel$$4 .readInt();
            List<ShareHolderEntity> list$$2;
            if (size$$2 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<ShareHolderEntity>(size$$2);
                for (int i$$2 = 0; i$$2 < size$$2; i$$2++)
                    list$$2 .add(ShareHolderEntity$$Parcelable.read(parcel$$4, identityMap$$1));
            }
            companyEntity$$0 .shareHolderEntityList = list$$2;
            companyEntity$$0 .bistCode = parcel$$4 .readString();
            companyEntity$$0 .registeredCapital = parcel$$4 .readDouble();
            companyEntity$$0 .name = parcel$$4 .readString();
            companyEntity$$0 .faxNumber = parcel$$4 .readString();
            companyEntity$$0 .ipoDate = (FDate) parcel$$4 .readParcelable(CompanyEntity$$Parcelable.class.getClassLoader());
            // Registering under the identity read from the parcel lets later references carrying
            // that identity resolve to this same instance.
            identityMap$$1 .put(identity, companyEntity$$0);
            return companyEntity$$0;
        }
    }

}
