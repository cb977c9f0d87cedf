/*
 * Field accessor whose asString returns String values unchanged and maps every other value, null
 * included, to null.
 */
package proto.runtime;

public final class StringFieldAccessor extends FieldAccessorBase {
    public StringFieldAccessor(FieldInfoBase info, String mutatorClass, String blessedString) {
        super(info, mutatorClass, blessedString, true, null);
    }

    @Override // proto.runtime.FieldAccessorBase
    public final Object asString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }
}
