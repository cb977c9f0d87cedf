/*
 * Shows the detail row of a settled charging session. Start, end and total time are always set,
 * while the volume label and value appear only when the item has a totalCost, whose text fills the
 * value view. Unlike the other DisposingItemHolder subclasses here, it overrides bindViews rather
 * than onBind and sets up no subscriptions.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.SettledSessionItem;
import app.ui.decoration.BottomDividerDecoration;

public final class SettledSessionDetailHolder
        extends DisposingItemHolder
        implements BottomDividerDecoration.DividerHolder {

    public final TextView startedAtView =
            (TextView) itemView.findViewById(R.id.value_started_at);

    public final TextView endedAtView =
            (TextView) itemView.findViewById(R.id.value_ended_at);

    public final TextView totalTimeView =
            (TextView) itemView.findViewById(R.id.value_total_time);

    public final TextView volumeLabelView =
            (TextView) itemView.findViewById(R.id.label_volume);

    public final TextView volumeValueView =
            (TextView) itemView.findViewById(R.id.value_volume);

    public SettledSessionDetailHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_settled_session_detail);
    }

    @Override
    public void bindViews(Object itemMapBase) {
        SettledSessionItem item = (SettledSessionItem) itemMapBase;

        startedAtView.setText(item.startedAt);
        endedAtView.setText(item.endedAt);
        totalTimeView.setText(item.totalTime);

        // Both volume views share one visibility, so the label never shows without its value. GONE
        // removes them from the layout rather than leaving a gap.
        final int volumeVisibility = (item.totalCost != null) ? View.VISIBLE : View.GONE;
        volumeLabelView.setVisibility(volumeVisibility);
        volumeValueView.setVisibility(volumeVisibility);

        // Text is written only when totalCost is present. With a null totalCost the value view
        // keeps the text from an earlier bind but stays hidden.
        if (item.totalCost != null) {
            volumeValueView.setText(item.totalCost);
        }
    }
}
