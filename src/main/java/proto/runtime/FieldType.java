/*
 * Lists the four field layouts: scalar, vector, packed vector and map.
 */
package proto.runtime;

public enum FieldType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private FieldType(boolean isVectorType) {
    }
}
