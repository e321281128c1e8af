/*
 * Classifies String and the boxed wrapper classes as simple value types and supplies a default
 * value for each, while any other class gets null.
 */
package com.mirovel.android.core.utilities.object;

public class ObjectUtilities {

    public static boolean isPrimitive(Class<?> cls) {
        // Uses exact class equality, so subclasses and the primitive types themselves, such as
        // int.class, return false.
        return cls.equals(String.class) || cls.equals(Boolean.class) ||
                cls.equals(Integer.class) || cls.equals(Double.class) ||
                cls.equals(Long.class) || cls.equals(Float.class) ||
                cls.equals(Byte.class) || cls.equals(Short.class) || cls.equals(Character.class);
    }

    public static Object getPrimitiveDefaultValue(Class cls)// Primitive sınıfların default değerleri.
    {
        // String maps to null like an unlisted class, not to an empty string, and each numeric
        // wrapper gets a boxed zero, e.g. Long gives 0L.
        if (cls == String.class) {
            return null;
        } else if (cls == Boolean.class) {
            return false;
        } else if (cls == Integer.class) {
            return new Integer(0);
        } else if (cls == Double.class) {
            return new Double(0);
        } else if (cls == Long.class) {
            return new Long(0);
        } else if (cls == Float.class) {
            return new Float(0);
        } else if (cls == Byte.class) {
            return new Byte((byte) 0);
        } else if (cls == Short.class) {
            return new Short((short) 0);
        } else if (cls == Character.class) {
            return new Character((char) 0); //default null character
        } else {
            return null;
        }
    }

}
