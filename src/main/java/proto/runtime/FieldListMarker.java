/*
 * Implementers take a primitive float, so no Float object is allocated per appended element.
 */
package proto.runtime;

/**
 * A repeated float field, with an unboxed add.
 */
public interface FieldListMarker {

    void addFloat(float value);
}
