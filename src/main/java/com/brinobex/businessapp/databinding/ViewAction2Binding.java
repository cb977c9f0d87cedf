/*
 * Holds the views of one layout (a button, a Lottie animation view and an Action2View) and two
 * bound variables, state and listener. The abstract setters leave subclasses to store each value
 * and refresh the views.
 */
package com.brinobex.businessapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brinobex.presentation.mobile.widget.Action2View;

import app.charging.items.ActionStyle;
import app.charging.items.StatefulViewModel;

public abstract class ViewAction2Binding extends ViewDataBinding {
  public final Button actionButton;

  public final LottieAnimationView animationView;

  public final Action2View action2View;

  public ActionStyle mState;

  /**
   * Only the listener has a getter here; the state is read from mState directly.
   */
  public StatefulViewModel mListener;

  public ViewAction2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LottieAnimationView animationView, Action2View action2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.action2View = action2View;
  }

  public abstract void setState(ActionStyle state);

  public abstract void setListener(StatefulViewModel listener);

  public StatefulViewModel getListener() {
    return mListener;
  }
}
