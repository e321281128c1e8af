/*
 * Keeps app values in two in-memory layers and persists them through a background writer. Numbers,
 * strings and booleans go into one primitive map that is saved whole under the key "PrimitiveMap"
 * after every change, optionally mirrored as typed entries in the "StorageManagerBackup"
 * preferences. Stringify objects are cached by key and each is written under its key, optionally
 * encrypted or with its text copied into those preferences. Reads check memory first, then the
 * file, then the preferences copy, and fall back to a default. Each write or delete is queued on
 * WriteObjectHelper and run on one scheduled thread 100 ms later, so disk lags memory.
 */
package com.mirovel.android.core.utilities.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.object.ObjectUtilities;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StorageManagerImpl implements StorageManager {

    /**
     * Held weakly, so once no caller keeps the instance it can be collected, and the next create
     * builds a fresh one that reloads the primitive map from disk.
     */
    private static WeakReference<StorageManagerImpl> weakSingleInstance;

    private MapPrimitive primitiveMap;
    private MapObjectCache objectCacheMap;
    /**
     * Sentinel put in the object cache for keys known to be absent or removed; getObject turns it
     * into the default value, and it spares a second disk read for the same key.
     */
    private final static Object EMPTY_OBJECT = new Object();

    private ReadObjectHelper readObjectHelper;
    private WriteObjectHelper writeObjectHelper;

    /**
     * One thread, so queued writes and deletes run one at a time in schedule order.
     */
    private ScheduledExecutorService executor;

    /**
     * The same preferences go to both helpers, so primitive backups and object text copies share
     * one key space in one file.
     */
    private SharedPreferences sharedPreferences;

    private StorageManagerImpl(final Context context, final String appName) {
        sharedPreferences = context.getSharedPreferences("StorageManagerBackup", Context.MODE_PRIVATE);

        readObjectHelper = ReadObjectHelper.create(context.getApplicationContext(), appName, sharedPreferences);
        writeObjectHelper = WriteObjectHelper.create(context.getApplicationContext(), appName, sharedPreferences);

        executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Returns the live instance while one is still reachable; the context and appName of later
     * calls are then ignored until it is collected.
     */
    public static StorageManagerImpl create(final Context context, final String appName) {
        StorageManagerImpl instance = weakSingleInstance == null ? null : weakSingleInstance.get();
        if (instance == null) {
            instance = new StorageManagerImpl(context, appName);
            weakSingleInstance = new WeakReference<>(instance);
        }
        return instance;
    }

    @Override
    public <T extends Stringify> void put(Class<T> objectClass, String key, T value) {
        putObject(objectClass, key, value, false, true, false);
    }

    @Override
    public <T extends Stringify> void putSecure(Class<T> objectClass, String key, T object) {
        putObject(objectClass, key, object, true, true, false);
    }

    @Override
    public <T extends Number> void put(Class<T> objectClass, String key, T number) {
        // Rejects Number subclasses that ObjectUtilities does not treat as primitive.
        if (!ObjectUtilities.isPrimitive(objectClass)) {
            throw new IllegalStateException("Only primitive types are allowed: int, double, long, float, short, byte");
        }
        putPrimitive(objectClass, key, number, false);
    }

    @Override
    public <T extends String> void put(Class<T> objectClass, String key, T string) {
        putPrimitive(objectClass, key, string, false);
    }

    @Override
    public <T extends Boolean> void put(Class<T> objectClass, String key, T bool) {
        putPrimitive(objectClass, key, bool, false);
    }

    @Override
    public <T extends Stringify> void putWithBackup(Class<T> objectClass, String key, T object) {
        putObject(objectClass, key, object, false, true, true);
    }

    @Override
    public <T extends String> void putWithBackup(Class<T> objectClass, String key, T object) {
        putPrimitive(objectClass, key, object, true);
    }

    @Override
    public <T extends Boolean> void putWithBackup(Class<T> objectClass, String key, T object) {
        putPrimitive(objectClass, key, object, true);
    }

    @Override
    public <T> T get(final Class<T> _objectClass, final String _key) {
        return getValue(_objectClass, _key, null, false);
    }

    @Override
    public <T> T get(final Class<T> _objectClass, final String _key, final T defaultValue) {
        return getValue(_objectClass, _key, defaultValue, false);
    }

    @Override
    public <T> T getSecure(final Class<T> _objectClass, final String _key, final T defaultValue) {
        return getValue(_objectClass, _key, defaultValue, true);
    }

    /**
     * Secure reads apply only to Stringify objects. For a primitive class with a null default, the
     * value from ObjectUtilities.getPrimitiveDefaultValue is used instead, so get(Integer.class,
     * key) on a missing key returns that value rather than null.
     */
    public <T> T getValue(final Class<T> _objectClass, final String _key, final T defaultValue, final boolean isSecure) {
        T value;

        boolean isPrimitive = ObjectUtilities.isPrimitive(_objectClass);

        if (isSecure && isPrimitive) {
            throw new IllegalArgumentException("Only Stringify Object can be secured. Use SecureString for string");
        }

        T defaultValue2 = defaultValue;

        if (defaultValue == null && isPrimitive) {
            defaultValue2 = (T) ObjectUtilities.getPrimitiveDefaultValue(_objectClass);
        }

        if (isPrimitive) {
            value = getPrimitive(_objectClass, _key, defaultValue2);
        } else {
            value = getObject(_objectClass, _key, defaultValue2, isSecure);
        }

        return value;
    }

    @Override
    public <T> void remove(Class<T> objectClass, String key) {
        if (ObjectUtilities.isPrimitive(objectClass)) {
            removePrimitive(key);
        } else {
            removeObject(key);
        }
    }

    /**
     * The map is updated in memory at once. A backup entry is written only for the String,
     * Boolean, Integer, Long and Float classes, so other number types rely on the saved map alone.
     * The whole map is then queued for saving.
     */
    private <T> void putPrimitive(Class<T> objectClass, String key, T value, boolean permanentBackup) {
        getPrimitiveMap().put(objectClass, key, value);

        if (permanentBackup) {
            if (objectClass.isAssignableFrom(String.class)) {
                sharedPreferences.edit().putString(key, (String) value).apply();
            } else if (objectClass.isAssignableFrom(Boolean.class)) {
                sharedPreferences.edit().putBoolean(key, (Boolean) value).apply();
            } else if (objectClass.isAssignableFrom(Integer.class)) {
                sharedPreferences.edit().putInt(key, (Integer) value).apply();
            } else if (objectClass.isAssignableFrom(Long.class)) {
                sharedPreferences.edit().putLong(key, (Long) value).apply();
            } else if (objectClass.isAssignableFrom(Float.class)) {
                sharedPreferences.edit().putFloat(key, (Float) value).apply();
            }
        }

        savePrimitiveMap();
    }

    /**
     * Every caller in this class passes permanent as true, so the object is always cached before
     * its write is queued. A value that is not Stringify throws and nothing is stored.
     */
    private <T> void putObject(Class<T> objectClass, String key, T value, boolean encrypt, boolean permanent, boolean permanentBackup) {
        if (value instanceof Stringify) {
            if (permanent) {
                getObjectCacheMap().put(key, value);
            }
            saveObject(objectClass, key, value, encrypt, permanentBackup);
        } else {
            throw new IllegalArgumentException("Object must be primitive or implement Stringify");
        }
    }

    /**
     * Order is cache, then file, then defaultData. loadObject caches what it reads, EMPTY_OBJECT
     * for a miss, so a missing key is read from disk only once.
     */
    private <T> T getObject(Class<T> objectClass, String key, T defaultData, boolean decrypt) {
        T object = (T) getObjectCacheMap().get(key);

        if (object == null) {
            object = (T) loadObject(objectClass, key, decrypt, true);
        }

        if (object == null || object == EMPTY_OBJECT) {
            object = defaultData;
        }

        return object;
    }

    /**
     * The map wins. The preferences backup is used only when the key is absent from the map but
     * present there, through the getter matching the class. For example, a Boolean saved with
     * putWithBackup is still found here if the saved map comes back empty.
     */
    private <T> T getPrimitive(Class<T> objectClass, String key, T defaultData) {
        T object = (T) getPrimitiveMap().get(key);

        if (object == null && sharedPreferences.contains(key)) {
            if (objectClass.isAssignableFrom(String.class)) {
                object = (T) sharedPreferences.getString(key, (String) defaultData);
            } else if (objectClass.isAssignableFrom(Boolean.class)) {
                object = (T) (Boolean) sharedPreferences.getBoolean(key, (Boolean) defaultData);
            } else if (objectClass.isAssignableFrom(Integer.class)) {
                object = (T) (Integer) sharedPreferences.getInt(key, (Integer) defaultData);
            } else if (objectClass.isAssignableFrom(Long.class)) {
                object = (T) (Long) sharedPreferences.getLong(key, (Long) defaultData);
            } else if (objectClass.isAssignableFrom(Float.class)) {
                object = (T) (Float) sharedPreferences.getFloat(key, (Float) defaultData);
            }
        }

        if (object == null) {
            object = defaultData;
        }

        return object;
    }

    /**
     * Clears both the map entry and any preferences backup, then queues the map save.
     */
    private void removePrimitive(String key) {
        getPrimitiveMap().remove(key);
        sharedPreferences.edit().remove(key).apply();
        savePrimitiveMap();
    }

    /**
     * The cache entry is marked empty at once; the file and the backup entry are deleted later on
     * the writer thread.
     */
    private void removeObject(String key) {
        // Without this marker, a get before the queued delete runs would still find the old object
        // in the cache.
        getObjectCacheMap().put(key, EMPTY_OBJECT);
        deleteObject(key);
    }

    private void savePrimitiveMap() {
        // The map is saved without encryption or a preferences copy; per-key backups come from
        // putPrimitive instead.
        saveObject(MapPrimitive.class, "PrimitiveMap", getPrimitiveMap(), false, false);
    }

    /**
     * Each call schedules its own run. A run handles only the head of the queue and then drops
     * matching waiting items, so surplus runs find an empty queue and return.
     */
    private void saveObject(Class objectClass, String key, Object data, boolean encrypt, boolean permanentBackup) {
        writeObjectHelper.addWrite(objectClass, key, data, System.nanoTime(), encrypt, permanentBackup);
        executor.schedule(writeObjectHelper, 100, TimeUnit.MILLISECONDS);
    }

    private void deleteObject(String key) {
        writeObjectHelper.addDelete(key, System.nanoTime());
        executor.schedule(writeObjectHelper, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * On a read exception it falls back to the preferences copy and logs the failure. Only a
     * non-null fallback is cached, so a key that failed can be read again later. The temporary
     * flag decides whether the result enters the object cache.
     */
    private Object loadObject(Class objectClass, String key, boolean decrypt, boolean temporary) {
        Stringify object = null;
        try {
            object = readObjectHelper.readObject(objectClass, key, decrypt);
            if (temporary) {
                getObjectCacheMap().put(key, object != null ? object : EMPTY_OBJECT);
            }
        } catch (Exception e) {
            object = readObjectHelper.readObjectFromPreferences(objectClass, key, decrypt);
            if (object != null && temporary) {
                getObjectCacheMap().put(key, object != null ? object : EMPTY_OBJECT);
            }
            FLog.exception("StorageManagerCrypted", "StorageManager read operation fail for: " + key + " - cache: " + temporary + " - Class: " + objectClass.getSimpleName() + " - decrypt: " + decrypt, e);
        }
        return object;
    }

    private MapPrimitive getPrimitiveMap() {
        if (primitiveMap == null) {
            // Passing false keeps the map out of objectCacheMap; this field holds it instead. A
            // missing or unreadable file gives an empty map, and earlier values then come only
            // from preferences backups.
            primitiveMap = (MapPrimitive) loadObject(MapPrimitive.class, "PrimitiveMap", false, false);
            if (primitiveMap == null) {
                primitiveMap = MapPrimitive.createEmpty();
            }
        }
        return primitiveMap;
    }


    private MapObjectCache getObjectCacheMap() {
        if (objectCacheMap == null) {
            objectCacheMap = MapObjectCache.create();
        }
        return objectCacheMap;
    }

}
