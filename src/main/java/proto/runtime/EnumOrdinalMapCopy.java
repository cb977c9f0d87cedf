/*
 * Builds a static table keyed by FieldKind.Operation ordinal, filled at class load with the same
 * entries as EnumOrdinalMap.
 */
package proto.runtime;

public final class EnumOrdinalMapCopy {
    // Lookup table indexed by FieldKind.Operation ordinal
    public static final int[] ordinalMap = new int[FieldKind.Operation.values().length];

    static {
        try {
            // With at least seven operations, ordinals 0 to 6 get indexes 6, 7, 3, 1, 2, 4, 5;
            // slots never assigned stay 0.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
