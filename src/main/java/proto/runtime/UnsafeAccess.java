/*
 * Obtains the sun.misc.Unsafe instance once, in the static initializer, and routes every object
 * read and write at an offset through it.
 */
package proto.runtime;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes message fields by offset, as the generated message schemas address them.
 */
public final class UnsafeAccess {
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeAccess() {
    }

    /**
     * theUnsafe is a private static field, so setAccessible must come before reading it with a
     * null target. Because this runs during class initialization, the thrown IllegalStateException
     * reaches callers wrapped in an ExceptionInInitializerError.
     */
    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
