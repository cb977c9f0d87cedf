/*
 * Holds only the nested Operation enum and cannot be instantiated. Code that indexes by ordinal
 * depends on the declaration order of the constants, so reordering them changes every index.
 */
package proto.runtime;

/**
 * Kinds of work a lite message's dynamic method is asked to do, in the order of their ordinals,
 * which EnumOrdinalMap indexes.
 */
public final class FieldKind {
    private FieldKind() {
    }

    public enum Operation {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }
}
