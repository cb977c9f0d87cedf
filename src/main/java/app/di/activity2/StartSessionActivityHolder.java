package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.StartSessionActivity;

/**
 * Module holding the StartSessionActivity that StartSessionActivityFactory returns. The field is
 * set once in the constructor.
 */
public class StartSessionActivityHolder extends BaseModule {
  public final StartSessionActivity activity;

  public StartSessionActivityHolder(StartSessionActivity activity) {
    this.activity = activity;
  }
}
