/*
 * A seek-bar filter row for a charging-power range. The constructor splits the PowerRange into six
 * labels spaced by five integer steps. It then snaps the range's current power to the first label
 * at or above it and emits the range. onProgressChanged snaps again later, based on the seek bar's
 * position. Both paths change the shared PowerRange in place and push it through the relay, and
 * the clicks view carries the chosen range out. The view holder binds the item and sets up a
 * collapse animation whose arrow CollapseArrowListener updates.
 */
package app.charging.items;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SeekBarDiscreteView;

import app.ext.common.CommonExtensionsKt;
import app.ui.binding.SeekBarBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;
import app.ui.sessionhistory.SessionFilter;

import io.reactivex.Observable;

public final class FilterPowerVm extends androidx.databinding.BaseObservable implements RecyclerItem, SeekBarDiscreteView.ProgressChangeListener {
    public final SessionFilter.PowerRange filterPower;
    /**
     * Every emission is the same PowerRange instance, sent after its currentPower has been
     * updated.
     */
    public final PublishRelay<SessionFilter.PowerRange> relay;
    public final Observable<SessionFilter.PowerRange> clicks;
    public final SeekBarDiscreteView.SeekData seekBar;
    /**
     * Holds the position (0 to 5) of the selected label, not its power value.
     */
    public int selectedValue;
    public final Context context;
    /**
     * Holds the same labels as the seek data, in position order. Both lookups rely on each label's
     * array index matching its position.
     */
    public final SeekBarDiscreteView.SeekLabel[] options;

    public static final class FilterPowerFactory implements ItemViewHolderFactory<FilterPowerVm> {
        @Override // app.ui.sections.ItemViewHolderFactory
        public ItemViewHolder<FilterPowerVm> createViewHolder(View view) {
            x1.m.b.i.d(view, "androidView");
            return new FilterPowerViewHolder(view);
        }
    }

    public static final class FilterPowerViewHolder extends ItemViewHolder<FilterPowerVm> {
        public final SeekBarBaseBinding binding;

        public FilterPowerViewHolder(View view) {
            super(view);
            x1.m.b.i.d(view, "androidView");
            ViewDataBinding dataBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(dataBinding);
            this.binding = (SeekBarBaseBinding) dataBinding;
        }

        @Override
        public void bind(FilterPowerVm filterPowerVm) {
            this.binding.setItem(filterPowerVm);
            FrameLayout frameLayout = this.binding.container;
            x1.m.b.i.c(frameLayout, "binding.collapseLayout");
            SeekBarDiscreteView seekBarDiscreteView = this.binding.seekBar;
            x1.m.b.i.c(seekBarDiscreteView, "binding.seekBar");
            // Each bind wires a new arrow listener tied to this holder, so the arrow image follows
            // the animation state.
            CommonExtensionsKt.setUpCollapseAnimation(frameLayout, seekBarDiscreteView,
                    new CollapseArrowListener(this));
        }
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_session_history_filter_power;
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

    public FilterPowerVm(Context context, SessionFilter.PowerRange filterPower) {
        x1.m.b.i.d(context, "context");
        x1.m.b.i.d(filterPower, "filterPower");
        this.context = context;
        this.filterPower = filterPower;
        PublishRelay<SessionFilter.PowerRange> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<HcSe…iewModel.Filters.Power>()");
        this.relay = create;
        this.clicks = create;
        int maxPower = filterPower.maxPower;
        int minPower = filterPower.minPower;
        // The range is split into five equal steps; the last label marks the maximum and above.
        int step = (maxPower - minPower) / 5;
        int power1 = minPower + step;
        String string = context.getString(R.string.hc_session_history_filter_charge_amount_range_min);
        x1.m.b.i.c(string, "context.getString(R.stri…_charge_amount_range_min)");
        // The minimum label shows a localized string instead of the number. Positions 0 to 5 tie
        // each label to a stop on the seek bar.
        SeekBarDiscreteView.SeekLabel minLabel = new SeekBarDiscreteView.SeekLabel(minPower, string, 0);
        SeekBarDiscreteView.SeekLabel label1 = new SeekBarDiscreteView.SeekLabel(power1, String.valueOf(power1), 1);
        int power2 = power1 + step;
        SeekBarDiscreteView.SeekLabel label2 = new SeekBarDiscreteView.SeekLabel(power2, String.valueOf(power2), 2);
        int power3 = power2 + step;
        SeekBarDiscreteView.SeekLabel label3 = new SeekBarDiscreteView.SeekLabel(power3, String.valueOf(power3), 3);
        int power4 = power3 + step;
        SeekBarDiscreteView.SeekLabel label4 = new SeekBarDiscreteView.SeekLabel(power4, String.valueOf(power4), 4);
        // The top label uses maxPower directly rather than power4 + step, so truncation never
        // makes the maximum unreachable.
        SeekBarDiscreteView.SeekLabel maxLabel = new SeekBarDiscreteView.SeekLabel(filterPower.maxPower, filterPower.maxPower + "+", 5);
        this.seekBar = new SeekBarDiscreteView.SeekData(5, minLabel, label1, label2, label3, label4, maxLabel);
        SeekBarDiscreteView.SeekLabel[] seekLabelArr = {minLabel, label1, label2, label3, label4, maxLabel};
        this.options = seekLabelArr;
        // The cast truncates the float, so 10.7 becomes 10.
        int currentPower = (int) filterPower.currentPower;
        SeekBarDiscreteView.SeekLabel selected = null;
        int length = seekLabelArr.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            SeekBarDiscreteView.SeekLabel candidate = seekLabelArr[index];
            // The first label whose value is at or above the current power wins. With labels 0, 4,
            // 8, 12, 16 and 22, a current power of 10 selects 12 at position 3.
            if (currentPower <= candidate.value) {
                selected = candidate;
                break;
            }
            index++;
        }
        // Reached only when the current power is above every label value, such as 30 against a top
        // label of 22. A fallback label taken from the array is used instead.
        if (selected == null) {
            selected = v1.c.l0.a.z(seekLabelArr);
        }
        this.selectedValue = selected.position;
        // notifies the bound views of the changed selection
        notifyPropertyChanged(60);
        // The shared PowerRange is overwritten with the snapped value, so in the example the
        // caller's object now holds 12 instead of 10.
        this.filterPower.currentPower = (float) selected.value;
        this.relay.accept(this.filterPower);
    }

    @Override // com.brinobex.ui_components.views.SeekBarDiscreteView.ProgressChangeListener
    public void onProgressChanged(int progress) {
        SeekBarDiscreteView.SeekLabel selected = null;
        for (SeekBarDiscreteView.SeekLabel option : this.options) {
            // Compares progress with label positions, not power values: progress 3 selects label3
            // and its power, and progress above 5 goes to the fallback.
            if (progress <= option.position) {
                selected = option;
                break;
            }
        }
        if (selected == null) {
            selected = v1.c.l0.a.z(this.options);
        }
        this.selectedValue = selected.position;
        notifyPropertyChanged(60);
        // As in the constructor, the shared range is changed before it is emitted, so subscribers
        // and any other holder of that object see the new power.
        this.filterPower.currentPower = (float) selected.value;
        this.relay.accept(this.filterPower);
    }
}
