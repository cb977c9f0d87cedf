/*
 * Receives the reorder and dismiss events reported by TouchCallback as adapter positions.
 */
package app.business.touch;

public interface TouchAdapter {
    boolean onItemMoved(int fromPosition, int toPosition);

    void onItemDismissed(int position);
}
