/*
 * Callback that receives a single integer position from whoever reports it.
 */
package app.ui.holders;

public interface PositionListener {

  void onPosition(final int position);
}
