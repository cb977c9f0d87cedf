/*
 * Bridges two callback shapes: implementers write only run2, and the inherited run forwards to it.
 */
package app.presentation.events;

/**
 * Release callback of a screen contract: run2 tears the view down (disposes its subscriptions,
 * detaches adapters). Holders that only know the plain callback run it through run().
 */
public interface Action extends g.a.b.a.events.Action {
    void run2();

    @Override
    default void run() {
        run2();
    }
}
