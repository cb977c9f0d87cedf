/*
 * Abstract data-binding base for a paged screen with a title, a ViewPager, a circle page indicator
 * and a button; subclasses bind a ProgressListener view model through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.business.details.StateHolder.ProgressListener;

import com.brinobex.thirdparty.square.CirclePageIndicator;

public abstract class PageIndicatorBinding extends ViewDataBinding {
	
	public final Button button;
	
	public final CirclePageIndicator indicator;
	
	public final ViewPager pager;
	
	public final TextView title;
	
	/**
	 * Null until a subclass implementation of setViewModel stores one.
	 */
	public ProgressListener viewModel;
	
	public PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline1, TextView title, CirclePageIndicator indicator, ViewPager pager, Button button) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.indicator = indicator;
		this.pager = pager;
		this.button = button;
	}
	
	public abstract void setViewModel(ProgressListener viewModel);
}
