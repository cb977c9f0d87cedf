/*
 * Alternates row colours by using getItemOffsets as a hook during layout. Each view holder that
 * implements PositionListener is told a colour resource id chosen from its adapter position, and
 * no space is reserved.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;

import app.ui.holders.PositionListener;

public class ChargePointColorDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, 0);
        final int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition != RecyclerView.NO_POSITION) {
            final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            if (viewHolder instanceof PositionListener) {
                // Even positions (0, 2, …) get list_charge_point_odd and odd positions get
                // list_charge_point_even.
                if (adapterPosition % 2 == 0) {
                    ((PositionListener) viewHolder).onPosition(R.color.list_charge_point_odd);
                } else {
                    ((PositionListener) viewHolder).onPosition(R.color.list_charge_point_even);
                }
            }
        }
    }
}
