/*
 * Implemented by view holders that react when a drag or swipe on them starts and when it ends.
 */
package app.business.touch;

public interface TouchSelectable {
    void onItemSelected();

    void onItemCleared();
}
