package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.CompactSettledSessionActivity;

/**
 * Module carrying the CompactSettledSessionActivity that the matching factory and provider read.
 * The field is fixed at construction and accepts null here; only their get() calls reject it.
 */
public class CompactSettledSessionActivityHolder extends BaseModule {
  public final CompactSettledSessionActivity activity;

  public CompactSettledSessionActivityHolder(CompactSettledSessionActivity activity) {
    this.activity = activity;
  }
}
