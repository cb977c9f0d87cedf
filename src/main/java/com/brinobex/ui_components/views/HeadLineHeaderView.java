/*
 * Frame layout that inflates view_head_line_header with data binding and shows a title through the
 * binding's text variable.
 */
package com.brinobex.ui_components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.databinding.TextBindingBase;

import x1.m.b.i;

public final class HeadLineHeaderView extends FrameLayout {

  public TextBindingBase binding;

  public String title;

  public final String getTitle() {
    return title;
  }

  /**
   * A null title is stored but not sent to the binding, so the shown text keeps its last non-null
   * value.
   */
  public final void setTitle(String title) {
    this.title = title;
    if (title != null) {
      binding.setText(title);
    }
  }

  /**
   * The binding is not given this view; only the text variable links the two.
   */
  public HeadLineHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewDataBinding v =
        DataBindingUtil.inflate(inflater, R.layout.view_head_line_header, this, true);
    i.c(v, "DataBindingUtil.inflate(\u2026_line_header, this, true)");
    binding = (TextBindingBase) v;
  }
}
