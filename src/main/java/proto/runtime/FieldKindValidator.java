/*
 * Checks whether an int code names a ValueKind.Type. Codes 0 through 7 map to the eight kinds and
 * count as valid, and anything else is invalid. One shared INSTANCE is exposed through the
 * KindChecker interface.
 */
package proto.runtime;

public final class FieldKindValidator implements KindChecker {
    public static final KindChecker INSTANCE = new FieldKindValidator();

    @Override // proto.runtime.KindChecker
    public final boolean isValidKind(int value) {
        ValueKind.Type kind;
        switch (value) {
            case 0:
                kind = ValueKind.Type.UNDEFINED;
                break;
            case 1:
                kind = ValueKind.Type.NULL;
                break;
            case 2:
                kind = ValueKind.Type.STRING;
                break;
            case 3:
                kind = ValueKind.Type.NUMBER;
                break;
            case 4:
                kind = ValueKind.Type.BOOLEAN;
                break;
            case 5:
                kind = ValueKind.Type.LIST;
                break;
            case 6:
                kind = ValueKind.Type.MAP;
                break;
            case 7:
                kind = ValueKind.Type.STATEMENT;
                break;
            // Negative codes and codes of 8 or more land here, so both isValidKind(8) and
            // isValidKind(-1) return false.
            default:
                kind = null;
                break;
        }
        return kind != null;
    }
}
