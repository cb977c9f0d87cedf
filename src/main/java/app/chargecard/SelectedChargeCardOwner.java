/*
 * Holder with one final reference to the owner, set once in the constructor; it adds no behaviour.
 */
package app.chargecard;

/**
 * The selected-card stream's owner, handed to the mappers that build the stream so they can reach
 * its sources (the card list, the stored selection, the thread guard).
 */
public final class SelectedChargeCardOwner {
    public final SelectedChargeCardImpl this$0;

    public SelectedChargeCardOwner(SelectedChargeCardImpl owner) {
        this.this$0 = owner;
    }
}
