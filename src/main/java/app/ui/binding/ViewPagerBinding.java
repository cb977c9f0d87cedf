/*
 * Abstract holder for a paged screen: a title text, a ViewPager with a circle page indicator, and
 * a button, kept as final fields. It also holds a ProgressListener model slot whose setter a
 * concrete subclass implements. The constructor passes its first three arguments to
 * ViewDataBinding and stores the views by role.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brinobex.thirdparty.square.CirclePageIndicator;

import app.business.details.StateHolder.ProgressListener;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final Button button;
    public final CirclePageIndicator pageIndicator;
    public final ViewPager pager;
    public final TextView titleText;
    public ProgressListener viewModel;

    public abstract void setViewModel(ProgressListener progressListener);

    public ViewPagerBinding(Object obj, View view, int i, Guideline guideline, TextView textView, CirclePageIndicator circlePageIndicator, ViewPager viewPager, Button button2) {
        super(obj, view, i);
        this.titleText = textView;
        this.pageIndicator = circlePageIndicator;
        this.pager = viewPager;
        this.button = button2;
    }
}
