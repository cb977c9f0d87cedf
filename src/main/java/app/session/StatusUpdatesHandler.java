/*
 * Holds only the BackendStatusUpdate it was made for and has no behaviour of its own.
 */
package app.session;

/**
 * The scope of one status update request: the BackendStatusUpdate whose backend stream
 * LocalStatusMapper asks.
 */
public final class StatusUpdatesHandler {
    public final BackendStatusUpdate owner;

    public StatusUpdatesHandler(BackendStatusUpdate owner) {
        this.owner = owner;
    }
}
