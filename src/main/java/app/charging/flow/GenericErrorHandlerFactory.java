/*
 * Shared singleton factory whose get() builds a fresh GenericErrorHandler on every call.
 */
package app.charging.flow;

public final class GenericErrorHandlerFactory implements w1.a.a {
    public static final GenericErrorHandlerFactory INSTANCE = new GenericErrorHandlerFactory();

    @Override // w1.a.a
    public Object get() {
        return new GenericErrorHandler();
    }
}
