/*
 * Models a power filter row with a discrete seek bar of six labelled levels, from all power up to
 * 100+. The constructor builds the labels once and shares the same array between the seek bar
 * model and powerLevels, which onProgressChanged searches. Each progress change snaps to a level
 * and stores its position in selectedPower. It then notifies data binding and emits the level's
 * value on powerChanges.
 */
package app.charging.items;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SeekBarDiscreteView;

import app.ui.sections.RecyclerItem;

public final class PowerFilterItem extends BaseObservable implements RecyclerItem, SeekBarDiscreteView.ProgressChangeListener {

    public final Context context;

    public int selectedPower;

    public final SeekBarDiscreteView.SeekData seekBarModel;

    public final SeekBarDiscreteView.SeekLabel[] powerLevels;

    public final PublishRelay<Integer> powerChanges = PublishRelay.create();

    public PowerFilterItem(Context context) {
        this.context = context;
        String string = context.getString(R.string.filter_charge_points_all_power);
        // The first label's text is a string resource; the other labels use fixed numeric text.
        SeekBarDiscreteView.SeekLabel[] seekLabelArr = {new SeekBarDiscreteView.SeekLabel(0, string, 0), new SeekBarDiscreteView.SeekLabel(7, "7.4", 1), new SeekBarDiscreteView.SeekLabel(10, "11", 2), new SeekBarDiscreteView.SeekLabel(21, "22", 3), new SeekBarDiscreteView.SeekLabel(42, "43", 4), new SeekBarDiscreteView.SeekLabel(99, "100+", 5)};
        // The seek bar model and powerLevels hold the same label objects.
        seekBarModel = new SeekBarDiscreteView.SeekData(5, seekLabelArr[0], seekLabelArr[1], seekLabelArr[2], seekLabelArr[3], seekLabelArr[4], seekLabelArr[5]);
        powerLevels = seekLabelArr;
    }

    @Override
    public void onProgressChanged(int progress) {
        int length = powerLevels.length;
        int index = 0;
        Object match = null;
        // first level whose position is not below the progress
        while (true) {
            if (index >= length) {
                break;
            }
            Object level = powerLevels[index];
            // Equality counts as a match, so a progress equal to a position selects that level.
            // The first match is the nearest level only while the labels stay in ascending
            // position order.
            if ((progress <= ((SeekBarDiscreteView.SeekLabel) level).position ? (char) 1 : 0) != 0) {
                match = level;
                break;
            }
            index++;
        }
        SeekBarDiscreteView.SeekLabel seekLabel = (SeekBarDiscreteView.SeekLabel) match;
        if (seekLabel == null) {
            // Reached only when the progress is above every level's position.
            seekLabel = (SeekBarDiscreteView.SeekLabel) v1.c.l0.a.z(powerLevels);
        }
        // Stores the snapped position, not the raw progress.
        selectedPower = seekLabel.position;
        notifyPropertyChanged(60);
        // Subscribers receive the level's value, which is a separate field from its position.
        powerChanges.accept(Integer.valueOf(seekLabel.value));

    }

    @Override
    public int getViewType() {
        return R.layout.item_filter_power;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.padding_16;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.padding_16;
    }
}
