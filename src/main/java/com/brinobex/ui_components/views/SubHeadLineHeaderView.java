/*
 * Frame layout that inflates view_sub_head_line_header with data binding and shows a title through
 * the binding's text variable.
 */
package com.brinobex.ui_components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.databinding.TextBindingBase2;

import x1.m.b.i;

public final class SubHeadLineHeaderView extends FrameLayout {

  public TextBindingBase2 binding;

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
   * The binding never receives this view; the text variable is the only link between them.
   */
  public SubHeadLineHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewDataBinding v =
        DataBindingUtil.inflate(inflater, R.layout.view_sub_head_line_header, this, true);
    i.c(v, "DataBindingUtil.inflate(\u2026_line_header, this, true)");
    binding = (TextBindingBase2) v;
  }
}
