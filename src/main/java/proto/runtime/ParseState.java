/*
 * Holds mutable parse state (an offset, a tag and a decoded value) around a MessageBuffer that
 * must not be null.
 */
package proto.runtime;

import java.util.Objects;

public final class ParseState {
    public final MessageBuffer buffer;
    public long offset;
    public int tag;
    public Object value;

    public ParseState(MessageBuffer messageBuffer) {
        Objects.requireNonNull(messageBuffer);
        this.buffer = messageBuffer;
    }
}
