/*
 * Active session detail row that carries the divider marker. The constructor looks up the
 * started-at and total time views once, and each bind copies the item's startedAt and totalTime
 * into them.
 */
package app.ui.holders;

import android.widget.TextView;

import app.ui.decoration.BottomDividerDecoration.DividerHolder;
import app.business.items.ActiveSessionItem;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

public final class SessionDetailViewHolder
    extends DisposingItemHolder
    implements DividerHolder {

  public final TextView startedAtView;
  public final TextView totalTimeView;

  public SessionDetailViewHolder(final HolderInflater inflater) {
    super(inflater, R.layout.item_active_session_detail);
    this.startedAtView = itemView.findViewById(R.id.value_started_at);
    this.totalTimeView = itemView.findViewById(R.id.value_total_time);
  }

  @Override
  public void bindViews(final Object o1) {
    // The cast throws ClassCastException unless the adapter hands this holder an
    // ActiveSessionItem.
    final ActiveSessionItem item1 = (ActiveSessionItem) o1;
    final TextView startedAtView = this.startedAtView;
    startedAtView.setText(item1.startedAt);
    final TextView totalTimeView = this.totalTimeView;
    totalTimeView.setText(item1.totalTime);
  }
}
