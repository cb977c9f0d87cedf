/*
 * Declares the operations for one message type: create, clear, merge, compare, hash,
 * initialization check, sizing, parsing from a byte range with a ParseState, and writing to a
 * Writer.
 */
package proto.runtime;

public interface MessageSchema<T> {
    int computeHashCode(T message);

    int getSerializedSize(T message);

    boolean isEqual(T message, T other);

    boolean isInitialized(T message);

    void mergeInto(T message, T other);

    T newInstance();

    void parseFrom(T message, byte[] bytes, int start, int end, ParseState state) throws InvalidProtocolException;

    void writeTo(T message, Writer writer) throws ParseException.WriteFailure;

    void clearMessage(T message);
}
