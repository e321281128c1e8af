/*
 * Lets a News3Entity pass through an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order; any change to the sequence in write must be mirrored in
 * read, or every later field is read from the wrong position. An IdentityCollection is threaded
 * through both directions, including into the sender's wrapper, so an entity met twice is written
 * once and later occurrences carry only its integer key. writeToParcel and CREATOR each start a
 * new collection per parcel.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Entity$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.news3.model.News3Entity> {

    private com.mirovel.android.core.modulesportal.news3.model.News3Entity news3Entity$$0;
    public static final News3Entity$$Parcelable.Creator<News3Entity$$Parcelable> CREATOR = new Creator<News3Entity$$Parcelable>() {


        public News3Entity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Rebuilds the entity with a fresh identity collection, then wraps it so getParcel can
            // hand it back.
            return new News3Entity$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public News3Entity$$Parcelable[] newArray(int size) {
            return new News3Entity$$Parcelable[size];
        }

    }
    ;

    public News3Entity$$Parcelable(com.mirovel.android.core.modulesportal.news3.model.News3Entity news3Entity) {
        news3Entity$$0 = news3Entity;
    }


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(news3Entity$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.news3.model.News3Entity news3Entity, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written; an object already written is emitted as
        // just its key and nothing more.
        int identity = identityMap .getKey(news3Entity);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        } else {
            // First sighting: register the entity, write its new key, then every field below.
            identity = identityMap .put(news3Entity);
            parcel .writeInt(identity);
        }
        // Field order from here is the wire format that read() consumes line for line.
        parcel .writeString(news3Entity.sourceReference);
        parcel .writeString(news3Entity.summary);
        parcel .writeParcelable(news3Entity.date, flags);
        // Lists are written as a count followed by each string, with -1 marking a null list:
        // ["a","b"] becomes 2, "a", "b", and an empty list becomes 0.
        if (news3Entity.attachments == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(news3Entity.attachments.size());
            java.util.Iterator attachmentIterator = news3Entity.attachments.iterator();
            while (attachmentIterator .hasNext()) {
                parcel .writeString(((String) attachmentIterator .next()));
            }
        }
        parcel .writeString(news3Entity.cookie);
        parcel .writeString(news3Entity.source);
        parcel .writeString(news3Entity.title);
        parcel .writeLong(news3Entity.dateUnix);
        if (news3Entity.tags == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(news3Entity.tags.size());
            java.util.Iterator tagIterator = news3Entity.tags.iterator();
            while (tagIterator .hasNext()) {
                parcel .writeString(((String) tagIterator .next()));
            }
        }
        if (news3Entity.relatedSymbolCodes == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(news3Entity.relatedSymbolCodes.size());
            java.util.Iterator codeIterator = news3Entity.relatedSymbolCodes.iterator();
            while (codeIterator .hasNext()) {
                parcel .writeString(((String) codeIterator .next()));
            }
        }
        parcel .writeString(news3Entity.contentUrl);
        // Passes the same identity collection to the sender's writer so keys stay consistent
        // across both types.
        News3Sender$$Parcelable.write(news3Entity.sender, parcel, flags, identityMap);
        parcel .writeString(news3Entity.imageURL);
        parcel .writeString(news3Entity.id);
    }

    public com.mirovel.android.core.modulesportal.news3.model.News3Entity getParcel() {
        return news3Entity$$0;
    }

    public static com.mirovel.android.core.modulesportal.news3.model.News3Entity read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A key already seen means this entity was read earlier in the parcel; that instance is
        // returned instead of reading fields, matching the key-only output of write().
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved, not yet filled, signals a reference loop, and reading
            // stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.mirovel.android.core.modulesportal.news3.model.News3Entity) identityMap .get(identity));
        }
        // The entity is registered before its fields are read, and again under the parcel's key
        // once complete.
        int reservedKey = identityMap .reserve();
        // The no-argument constructor runs, so fields the parcel does not carry keep its defaults,
        // such as the empty relatedSymbols list.
        com.mirovel.android.core.modulesportal.news3.model.News3Entity news3Entity = new com.mirovel.android.core.modulesportal.news3.model.News3Entity();
        identityMap .put(reservedKey, news3Entity);
        news3Entity.sourceReference = parcel .readString();
        news3Entity.summary = parcel .readString();
        // The wrapper's class loader is used to resolve the FDate class while unparceling.
        news3Entity.date = ((FDate) parcel .readParcelable(com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable.class.getClassLoader()));
        int attachmentCount = parcel .readInt();
        ArrayList<String> attachments;
        // A negative count is the null marker from write(); a count of 0 yields an empty list, not
        // null.
        if (attachmentCount < 0) {
            attachments = null;
        } else {
            attachments = new ArrayList<String>();
            for (int i = 0; i < attachmentCount; i++) {
                attachments .add(parcel .readString());
            }
        }
        news3Entity.attachments = attachments;
        news3Entity.cookie = parcel .readString();
        news3Entity.source = parcel .readString();
        news3Entity.title = parcel .readString();
        news3Entity.dateUnix = parcel .readLong();
        int tagCount = parcel .readInt();
        ArrayList<String> tags;
        if (tagCount < 0) {
            tags = null;
        } else {
            tags = new ArrayList<String>();
            for (int i = 0; i < tagCount; i++) {
                tags .add(parcel .readString());
            }
        }
        news3Entity.tags = tags;
        int codeCount = parcel .readInt();
        ArrayList<String> relatedSymbolCodes;
        if (codeCount < 0) {
            relatedSymbolCodes = null;
        } else {
            relatedSymbolCodes = new ArrayList<String>();
            for (int i = 0; i < codeCount; i++) {
                relatedSymbolCodes .add(parcel .readString());
            }
        }
        news3Entity.relatedSymbolCodes = relatedSymbolCodes;
        news3Entity.contentUrl = parcel .readString();
        news3Entity.sender = News3Sender$$Parcelable.read(parcel, identityMap);
        news3Entity.imageURL = parcel .readString();
        news3Entity.id = parcel .readString();
        // Stores the finished entity under the key read at the start so later references to it
        // resolve to this instance.
        identityMap .put(identity, news3Entity);
        return news3Entity;
    }

}
