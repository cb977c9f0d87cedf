/*
 * Interface over a result type that declares no methods.
 */
package app.api.internal;

public interface ResultHolder<R> {
}
