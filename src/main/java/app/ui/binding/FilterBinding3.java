/*
 * Abstract holder for a filter panel: a title, a range seek bar with min and max value texts,
 * three labels, an apply button and two container layouts. The subclass constructor passes views
 * in layout order, and this one stores the named ones in final fields while ViewDataBinding takes
 * the first three arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public abstract class FilterBinding3 extends ViewDataBinding {
    public final Button applyButton;
    public final TextView firstLabel;
    public final LinearLayout filterContainer;
    public final TextView maxValueText;
    public final TextView minValueText;
    public final CrystalRangeSeekbar rangeSeekbar;
    public final LinearLayout rangeContainer;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView titleText;

    public FilterBinding3(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView2, TextView textView3, CrystalRangeSeekbar crystalRangeSeekbar, TextView textView4, TextView textView5, TextView textView6, ImageView imageView4, Button button, ImageView imageView5, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(obj, view, i);
        // Arguments are not stored in parameter order: textView is the title, textView2 and
        // textView3 are the min and max texts, textView4 to textView6 are the labels,
        // linearLayout2 is the range container and linearLayout3 is the filter container.
        this.titleText = textView;
        this.minValueText = textView2;
        this.maxValueText = textView3;
        this.rangeSeekbar = crystalRangeSeekbar;
        this.firstLabel = textView4;
        this.secondLabel = textView5;
        this.thirdLabel = textView6;
        this.applyButton = button;
        this.rangeContainer = linearLayout2;
        this.filterContainer = linearLayout3;
    }
}
