/*
 * Lets a News3Options travel through an Android Parcel by writing its fields in a fixed order and
 * reading them back in the same order. write and read each take a Parceler IdentityCollection, so
 * an instance already handled in the same pass is written or resolved as only its integer key.
 * Each string list is written as a count followed by its elements, and a count of -1 stands for
 * null. The sequence in write must match read field for field, so adding or reordering a field
 * means changing both methods together.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Options$$Parcelable implements Parcelable, ParcelWrapper<News3Options> {

    /**
     * The wrapped options object; getParcel hands back this same reference, not a copy.
     */
    private News3Options news3Options;

    public News3Options$$Parcelable(News3Options options) {
        news3Options = options;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means identity keys only deduplicate within this one
        // parcel write.
        write(news3Options, parcel, flags, new IdentityCollection());
    }

    public static void write(News3Options options, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet recorded, so any other value means this instance
        // was already written and only its key is needed.
        int identity = identityMap.getKey(options);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the instance before its fields are written, and the returned key goes
            // first so read can match it.
            parcel.writeInt(identityMap.put(options));
            List<String> sources = options.sources;
            // For example, ["KAP","DHA"] is written as 2, "KAP", "DHA", while null becomes the
            // single int -1, and read turns -1 back into null rather than an empty list.
            if (sources == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(sources.size());
                for (String source : options.sources) {
                    parcel.writeString(source);
                }
            }
            // The field order here (sources, maxLastDate, relatedStocks, count, language,
            // maxFirstDate, categories, fields, tagOperator) is the exact order read consumes.
            parcel.writeLong(options.maxLastDate);
            List<String> relatedStocks = options.relatedStocks;
            if (relatedStocks == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(relatedStocks.size());
                for (String stock : options.relatedStocks) {
                    parcel.writeString(stock);
                }
            }
            parcel.writeInt(options.count);
            parcel.writeString(options.language);
            parcel.writeLong(options.maxFirstDate);
            List<String> categories = options.categories;
            if (categories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(categories.size());
                for (String category : options.categories) {
                    parcel.writeString(category);
                }
            }
            List<String> fields = options.fields;
            if (fields == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(fields.size());
                for (String field : options.fields) {
                    parcel.writeString(field);
                }
            }
            parcel.writeString(options.tagOperator);
        }
    }

    @Override
    public News3Options getParcel() {
        return news3Options;
    }

    public static final Parcelable.Creator<News3Options$$Parcelable> CREATOR = new Parcelable.Creator<News3Options$$Parcelable>() {

        @Override
        public News3Options$$Parcelable createFromParcel(Parcel parcel) {
            // Reading also starts from an empty IdentityCollection, mirroring writeToParcel.
            return new News3Options$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public News3Options$$Parcelable[] newArray(int size) {
            return new News3Options$$Parcelable[size];
        }
    };

    public static News3Options read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the object was already built in this read, so the existing instance is
        // returned instead of a duplicate.
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved belongs to an object whose construction has not
            // finished, so returning it would expose a half-built instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (News3Options) identityMap.get(identity);
        } else {
            // The empty object is registered under a reservation before any field is read, so a
            // self-reference met while reading fields is detected instead of recursing.
            int reservation = identityMap.reserve();
            News3Options options = new News3Options();
            identityMap.put(reservation, options);
            List<String> sources = null;
            int sourceCount = parcel.readInt();
            // A negative count restores null, and a count of 0 gives an empty list, keeping the
            // two cases distinct across the parcel.
            if (sourceCount < 0) {
                sources = null;
            } else {
                sources = new ArrayList<>(sourceCount);
                for (int i = 0; i < sourceCount; i++) {
                    sources.add(parcel.readString());
                }
            }
            options.sources = sources;
            options.maxLastDate = parcel.readLong();
            List<String> relatedStocks = null;
            int stockCount = parcel.readInt();
            if (stockCount < 0) {
                relatedStocks = null;
            } else {
                relatedStocks = new ArrayList<>(stockCount);
                for (int i = 0; i < stockCount; i++) {
                    relatedStocks.add(parcel.readString());
                }
            }
            options.relatedStocks = relatedStocks;
            options.count = parcel.readInt();
            options.language = parcel.readString();
            options.maxFirstDate = parcel.readLong();
            List<String> categories = null;
            int categoryCount = parcel.readInt();
            if (categoryCount < 0) {
                categories = null;
            } else {
                categories = new ArrayList<>(categoryCount);
                for (int i = 0; i < categoryCount; i++) {
                    categories.add(parcel.readString());
                }
            }
            options.categories = categories;
            List<String> fields = null;
            int fieldCount = parcel.readInt();
            if (fieldCount < 0) {
                fields = null;
            } else {
                fields = new ArrayList<>(fieldCount);
                for (int i = 0; i < fieldCount; i++) {
                    fields.add(parcel.readString());
                }
            }
            options.fields = fields;
            options.tagOperator = parcel.readString();
            // The finished object is also stored under the key read from the stream, so later
            // references to that key resolve to it.
            identityMap.put(identity, options);
            return options;
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no special objects such as file descriptors.
        return 0;
    }
}
