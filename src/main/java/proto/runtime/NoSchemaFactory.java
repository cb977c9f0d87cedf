/*
 * Reports every message type as unsupported; schemaFor always throws IllegalStateException, so
 * callers must check isSupported before calling it.
 */
package proto.runtime;

public final class NoSchemaFactory implements SchemaFactory {
    @Override // proto.runtime.SchemaFactory
    public final Schema schemaFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override // proto.runtime.SchemaFactory
    public final boolean isSupported(Class<?> messageType) {
        return false;
    }
}
