/*
 * Abstract unit of work; subclasses supply the body of execute.
 */
package app.api.internal;

public abstract class Task {
    public abstract void execute();
}
