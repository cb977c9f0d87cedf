/*
 * Stateless Rx predicate that passes only menu items whose id is action_block, so one shared
 * INSTANCE serves every caller.
 */
package app.ui.holders;

import android.view.MenuItem;

import com.brinobex.businessapp.R;
import io.reactivex.functions.Predicate;

public final class BlockActionFilter<T> implements Predicate<MenuItem> {
  public static final BlockActionFilter INSTANCE = new BlockActionFilter();

  @Override
  public final boolean test(final MenuItem it) {
    return it.getItemId() == R.id.action_block;
  }
}
