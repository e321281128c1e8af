/*
 * Performs the file and preferences I/O that StorageManagerImpl queues. A write item serializes a
 * Stringify object behind a version and type header and stores it as a private app file named by
 * its key, optionally encrypting the payload and copying the text into preferences. A delete item
 * removes that file and its preferences entry. After handling the head item, it prunes queued
 * items for the same key that are no longer needed, so a burst of saves for one key collapses into
 * one disk write. The I/O itself runs outside the lock.
 */
package com.mirovel.android.core.utilities.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.secure.SecureUtilities;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Queue of pending writes and deletes, handled one item per run on the storage executor. Adds,
 * cleanup and run()'s read of item 0 take the lock.
 */
public class WriteObjectHelper implements Runnable {

    private final Object lock = new Object();

    private Context context;
    private String appName;
    private SharedPreferences sharedPreferences;

    /**
     * Kept in add order; items leave only through the two clear methods, never in run itself.
     */
    private List<WriteObjectItem> writeObjectItemList;

    private WriteObjectHelper(Context context, String appName, SharedPreferences sharedPreferences) {
        this.context = context;
        this.appName = appName;
        this.sharedPreferences = sharedPreferences;

        writeObjectItemList = new ArrayList<>();
    }

    public static WriteObjectHelper create(Context context, String applicationName, SharedPreferences sharedPreferences) {
        return new WriteObjectHelper(context, applicationName, sharedPreferences);
    }

    @Override
    public void run() {
        WriteObjectItem item;
        synchronized (lock) {
            if (writeObjectItemList == null || writeObjectItemList.size() == 0) {
                return;
            }

            // Item 0 is read but not removed. The clear that follows the operation removes it,
            // because its saveTime comes before the one taken there.
            item = writeObjectItemList.get(0);
        }
        if (item.opearationType == OperationType.DELETE) {
            deleteObject(item.key);
        } else {
            writeObjectJSON(item.clazz, item.key, item.object, item.encrypt, item.writeToSharedPreferences);
        }
    }

    private void deleteObject(String key) {
        FLog.i("StorageManager#WriteObjectHelper", "deleteObject: " + key);

        // Taken before the I/O, so deletes queued for this key while it runs carry a later time
        // and survive the clear.
        long saveTime = System.nanoTime();

        SecureUtilities.getFilename(key, appName);
        try {
            context.deleteFile(key);
        } catch (Exception e) {
            FLog.exception("StorageManager#WriteObjectHelper", "StorageManager delete operation fail. Key: " + key, e);
        }

        sharedPreferences.edit().remove(key).apply();

        clearWaitingDeleteOperations(key, saveTime);
    }

    private void writeObjectJSON(Class clazz, String key, Object data, boolean encrypt, boolean writeToSharedPreferences) {
        FLog.i("StorageManager#WriteObjectHelper", "writeObject: " + key);

        long saveTime = System.nanoTime();

        SecureUtilities.getFilename(key, appName);

        try {
            StringifyData stringifyData = ((Stringify) data).writeToStringify();

            // Header: three-digit zero-padded version, then the type identifier, then the payload
            String text = "";

            // Versions 0 to 999 give exactly three digits: 7 becomes "007", 42 becomes "042", and
            // 123 stays "123".
            if (stringifyData.getVersion() < 100) {
                text += stringifyData.getVersion() < 10 ? "00" + stringifyData.getVersion() : "0" + stringifyData.getVersion();
            } else {
                text += stringifyData.getVersion();
            }

            // A marker character and newline end the version line. The four-character type
            // identifier and "$" follow on the next line, then the payload.
            text += "\u00a2\n";
            text += stringifyData.getStringifyType().getIdentifer() + "$\n";


            // Only the payload is encrypted; the header stays readable.
            if (encrypt) {
                text += SecureUtilities.encryptString(stringifyData.getData());
            } else {
                text += stringifyData.getData();
            }

            // The preferences copy holds the same full text, header included, and is stored before
            // the file is written.
            if (writeToSharedPreferences) {
                sharedPreferences.edit().putString(key, text).apply();
            }

            context.deleteFile(key);
            try (FileOutputStream outputStream = context.openFileOutput(key, Context.MODE_PRIVATE);
                 OutputStreamWriter streamWriter = new OutputStreamWriter(outputStream)) {
                streamWriter.write(text);
            }

        } catch (Exception e) {
            // After any failure the clear below still runs, so the item leaves the queue and is
            // not retried.
            FLog.exception("StorageManager#WriteObjectHelper", "StorageManager write operation fail. Type: " + clazz + " Key: " + key + "\nObject: " + data, e);
        }

        clearWaitingWriteOperations(key, saveTime);
    }

    /**
     * Removes writes for the key queued at or before saveTime, scanning from the head and stopping
     * at the first delete for the key, so that delete and any writes after it stay queued in
     * order. For example, with queue [W1 k, W2 k, D k, W3 k] and W1 running, W1 and W2 go while D
     * and W3 remain.
     */
    private void clearWaitingWriteOperations(String key, long saveTime) {
        synchronized (lock) {
            Iterator<WriteObjectItem> iterator = writeObjectItemList.iterator();
            while (iterator.hasNext()) {
                WriteObjectItem item = iterator.next();
                if (item.key.equals(key) && item.opearationType == OperationType.WRITE && item.saveTime <= saveTime) {
                    iterator.remove();
                }
                if (item.key.equals(key) && item.opearationType == OperationType.DELETE) {
                    break;
                }
            }
        }
    }

    /**
     * Mirror of the write pruning: drops deletes for the key up to saveTime and stops at the first
     * write for the key, so a later save of that key is not skipped.
     */
    public void clearWaitingDeleteOperations(String key, long saveTime) {
        synchronized (lock) {
            Iterator<WriteObjectItem> iterator = writeObjectItemList.iterator();
            while (iterator.hasNext()) {
                WriteObjectItem item = iterator.next();
                if (item.key.equals(key) && item.opearationType == OperationType.DELETE && item.saveTime <= saveTime) {
                    iterator.remove();
                }
                if (item.key.equals(key) && item.opearationType == OperationType.WRITE) {
                    break;
                }
            }
        }
    }

    /**
     * saveTime comes from the caller's System.nanoTime(), which orders this item against the times
     * that the clear methods receive.
     */
    public void addWrite(Class clazz, String key, Object data, long saveTime, boolean encrypt, boolean writeToSharedPreferences) {
        WriteObjectItem writeObjectItem = new WriteObjectItem();
        writeObjectItem.saveTime = saveTime;
        writeObjectItem.key = key;
        writeObjectItem.encrypt = encrypt;
        writeObjectItem.object = data;
        writeObjectItem.opearationType = OperationType.WRITE;
        writeObjectItem.clazz = clazz;
        writeObjectItem.writeToSharedPreferences = writeToSharedPreferences;

        synchronized (lock) {
            writeObjectItemList.add(writeObjectItem);
        }
    }

    /**
     * Delete items carry only a key and a time; the other fields keep their defaults and run never
     * reads them.
     */
    public void addDelete(String key, long saveTime) {
        WriteObjectItem writeObjectItem = new WriteObjectItem();
        writeObjectItem.saveTime = saveTime;
        writeObjectItem.key = key;
        writeObjectItem.opearationType = OperationType.DELETE;

        synchronized (lock) {
            writeObjectItemList.add(writeObjectItem);
        }
    }

    private enum OperationType {WRITE, DELETE}

    private class WriteObjectItem {

        private long saveTime;

        private String key;

        private boolean encrypt;

        private Object object;

        private boolean writeToSharedPreferences;

        private OperationType opearationType;

        private Class clazz;

        @Override
        public String toString() {
            return "";
        }

    }

}
