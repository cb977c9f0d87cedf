/*
 * Renders a discrete seek bar with six level labels from a progress value and a SeekData config.
 * The setters record which input changed in mDirtyFlags and request a rebind. executeBindings
 * compares the progress with each level's value and writes the label texts and the bar maximum
 * when the config changed. It then restyles every label and moves the bar when the progress
 * changed. Bit 0 marks the progress, bit 1 the config and bit 2 a full refresh. During a pass
 * executeBindings adds higher bits to its local copy to record, per level, whether the progress is
 * above it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.TextStyleAdapters;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SeekBarDiscreteView;

public class SeekBarDiscreteBinding extends SeekBarDiscreteBindingBase {
    @Override
    public void setProgress(Integer bind) {
        this.progress = bind;

        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }

        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setConfig(SeekBarDiscreteView.SeekData bind) {
        this.config = bind;

        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }

        notifyPropertyChanged(64);
        requestRebind();
    }

    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public SeekBarDiscreteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private SeekBarDiscreteBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Eight slots: 0 is the root LinearLayout, 1 the seek bar handed to the base class, and 2
        // to 7 the six labels.
        super(bindingComponent, root, 0, (AppCompatSeekBar) bindings[1]);

        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.label1 = (TextView) bindings[2];
        this.label1.setTag(null);
        this.label2 = (TextView) bindings[3];
        this.label2.setTag(null);
        this.label3 = (TextView) bindings[4];
        this.label3.setTag(null);
        this.label4 = (TextView) bindings[5];
        this.label4.setTag(null);
        this.label5 = (TextView) bindings[6];
        this.label5.setTag(null);
        this.label6 = (TextView) bindings[7];
        this.label6.setTag(null);
        this.seekBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 start value with the full-refresh bit, so the first pass runs all
        // three sections.
        invalidateAll();
    }

    public final LinearLayout layout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final int defaultStyle = R.style.Body_Medium;
        final int selectedStyle = R.style.Body_Light;
        final Integer progress = this.progress;
        final SeekBarDiscreteView.SeekData config = this.config;
        // A change of progress, of config or a full refresh each triggers the threshold
        // comparison.
        final long dirtyA = dirtyFlags & 0b111L;

        int p = 0;
        int aboveProgress1 = 0;
        int aboveProgress2 = 0;
        int aboveProgress3 = 0;
        int aboveProgress4 = 0;
        int aboveProgress5 = 0;
        int aboveProgress6 = 0;
        if (dirtyA != 0L) {
            // A null progress counts as 0, and a missing config or level counts as a level value
            // of 0, so with no config any positive progress is above all six levels.
            p = progress == null ? 0 : progress;
            final SeekBarDiscreteView.SeekLabel l1 = config != null ? config.getLevelOne() : null;
            final SeekBarDiscreteView.SeekLabel l2 = config != null ? config.getLevelTwo() : null;
            final SeekBarDiscreteView.SeekLabel l3 = config != null ? config.getLevelThree() : null;
            final SeekBarDiscreteView.SeekLabel l4 = config != null ? config.getLevelFour() : null;
            final SeekBarDiscreteView.SeekLabel l5 = config != null ? config.getLevelFive() : null;
            final SeekBarDiscreteView.SeekLabel l6 = config != null ? config.getLevelSix() : null;
            final int l1Val = l1 != null ? l1.value : 0;
            final int l2Val = l2 != null ? l2.value : 0;
            final int l3Val = l3 != null ? l3.value : 0;
            final int l4Val = l4 != null ? l4.value : 0;
            final int l5Val = l5 != null ? l5.value : 0;
            final int l6Val = l6 != null ? l6.value : 0;

            // Each flag is 1 only when the progress is strictly greater than the level value, so
            // an equal value counts as not above. Example: progress 3 against level values 0, 2,
            // 4, 6, 8, 10 gives 1, 1, 0, 0, 0, 0.
            aboveProgress1 = p > l1Val ? 1 : 0;
            aboveProgress2 = p > l2Val ? 1 : 0;
            aboveProgress3 = p > l3Val ? 1 : 0;
            aboveProgress4 = p > l4Val ? 1 : 0;
            aboveProgress5 = p > l5Val ? 1 : 0;
            aboveProgress6 = p > l6Val ? 1 : 0;

            // For each level one bit of a pair is set. The above bits are 12, 10, 14, 8, 4 and 6
            // for levels one to six, and the not-above bits are 11, 9, 13, 7, 3 and 5. These bits
            // live only in the local copy and feed the two style masks below.
            if (dirtyA != 0)
                dirtyFlags |= aboveProgress1 != 0 ? 0b1000000000000L : 0b100000000000L;
            if ((dirtyFlags & 0b111L) != 0)
                dirtyFlags |= aboveProgress2 != 0 ? 0b10000000000L : 0b1000000000L;
            if ((dirtyFlags & 0b111L) != 0)
                dirtyFlags |= aboveProgress3 != 0 ? 0b100000000000000L : 0b10000000000000L;
            if ((dirtyFlags & 0b111L) != 0)
                dirtyFlags |= aboveProgress4 != 0 ? 0b100000000L : 0b10000000L;
            if ((dirtyFlags & 0b111L) != 0)
                dirtyFlags |= aboveProgress5 != 0 ? 0b10000L : 0b1000L;
            if ((dirtyFlags & 0b111L) != 0)
                dirtyFlags |= aboveProgress6 != 0 ? 0b1000000L : 0b100000L;
        }

        final String labelText1;
        final String labelText2;
        final String labelText3;
        final String labelText4;
        final String labelText5;
        final String labelText6;
        final int number;
        // Mask 0b110 is a config change or a full refresh, so a change of progress alone leaves
        // the label texts and the maximum untouched.
        final long dirtyLabels = dirtyFlags & 0b110L;
        if (dirtyLabels != 0L) {
            final SeekBarDiscreteView.SeekLabel l1 =
                    config != null ? config.getLevelOne() : null;
            final SeekBarDiscreteView.SeekLabel l2 =
                    config != null ? config.getLevelTwo() : null;
            final SeekBarDiscreteView.SeekLabel l3 =
                    config != null ? config.getLevelThree() : null;
            final SeekBarDiscreteView.SeekLabel l4 =
                    config != null ? config.getLevelFour() : null;
            final SeekBarDiscreteView.SeekLabel l5 =
                    config != null ? config.getLevelFive() : null;
            final SeekBarDiscreteView.SeekLabel l6 =
                    config != null ? config.getLevelSix() : null;

            labelText1 = l1 != null ? l1.getText() : null;
            labelText2 = l2 != null ? l2.getText() : null;
            labelText3 = l3 != null ? l3.getText() : null;
            labelText4 = l4 != null ? l4.getText() : null;
            labelText5 = l5 != null ? l5.getText() : null;
            labelText6 = l6 != null ? l6.getText() : null;

            // With no config the maximum becomes 0, and every label gets null text.
            number = dirtyLabels != 0L && config != null ? config.getNumber() : 0;
        } else {
            labelText1 = null;
            labelText2 = null;
            labelText3 = null;
            labelText4 = null;
            labelText5 = null;
            labelText6 = null;
            number = 0;
        }

        // Levels the progress has passed get the light style, the others the medium one.
        final int labelTextStyle2 = (dirtyFlags & 0b10101010101000L) != 0 ? defaultStyle : 0;
        // This mask gathers the six above bits, so Body_Light is chosen only if at least one level
        // is below the progress; the mask before it gathers the not-above bits for Body_Medium. In
        // the progress 3 example both are nonzero, because two levels are passed and four are not.
        final int selectedTextStyle = (dirtyFlags & 0b101010101010000L) != 0 ? selectedStyle :
                0;
        final long dirtyStyles = dirtyFlags & 0b111L;
        final int labelTextStyle0;
        final int labelTextStyle1;
        final int labelTextStyle3;
        final int labelTextStyle4;
        final int labelTextStyle5;
        final int labelTextStyle6;
        // Each label's choice matches a bit set in the comparison block, so the style picked here
        // is never the 0 fallback.
        if (dirtyStyles != 0L) {
            labelTextStyle0 = aboveProgress1 != 0 ? selectedTextStyle : labelTextStyle2;
            labelTextStyle1 = aboveProgress2 != 0 ? selectedTextStyle : labelTextStyle2;
            labelTextStyle4 = aboveProgress5 != 0 ? selectedTextStyle : labelTextStyle2;
            labelTextStyle5 = aboveProgress6 != 0 ? selectedTextStyle : labelTextStyle2;
            labelTextStyle6 = aboveProgress3 != 0 ? selectedTextStyle : labelTextStyle2;
            labelTextStyle3 = aboveProgress4 != 0 ? selectedTextStyle : labelTextStyle2;
        } else {
            labelTextStyle0 = 0;
            labelTextStyle1 = 0;
            labelTextStyle3 = 0;
            labelTextStyle4 = 0;
            labelTextStyle5 = 0;
            labelTextStyle6 = 0;
        }

        // Each label takes its text and its style from the same level: label1 to label4 show
        // levels two to five, label5 shows level one, and label6 shows level six.
        if ((dirtyFlags & 0b110L) != 0L) {
            TextViewBindingAdapter.setText(this.label1, labelText2);
            TextViewBindingAdapter.setText(this.label2, labelText3);
            TextViewBindingAdapter.setText(this.label3, labelText4);
            TextViewBindingAdapter.setText(this.label4, labelText5);
            TextViewBindingAdapter.setText(this.label5, labelText1);
            TextViewBindingAdapter.setText(this.label6, labelText6);
            // The bar's maximum comes from the config's number, or 0 without a config.
            this.seekBar.setMax(number);
        }

        if (dirtyStyles != 0L) {
            TextStyleAdapters.setTextStyle(this.label1, labelTextStyle1);
            TextStyleAdapters.setTextStyle(this.label2, labelTextStyle6);
            TextStyleAdapters.setTextStyle(this.label3, labelTextStyle3);
            TextStyleAdapters.setTextStyle(this.label4, labelTextStyle4);
            TextStyleAdapters.setTextStyle(this.label5, labelTextStyle0);
            TextStyleAdapters.setTextStyle(this.label6, labelTextStyle5);
        }

        // Mask 0b101 is a progress change or a full refresh. Both bits fall inside 0b111, so p was
        // computed above.
        if ((dirtyFlags & 0b101L) != 0L) {
            final SeekBar bar = this.seekBar;
            // Skips the call when the bar already shows this value.
            if (p != bar.getProgress()) {
                bar.setProgress(p);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is part of all three section masks (0b111, 0b110 and 0b101), so a full refresh
            // rewrites texts, maximum, styles and progress.
            this.mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 20 and 64 match the setters' notifyPropertyChanged calls; any other id returns
        // false.
        if (20 == variableId) {
            setProgress((Integer) variable);
        } else if (64 == variableId) {
            setConfig((SeekBarDiscreteView.SeekData) variable);
        } else {
            return false;
        }
        return true;
    }
}
