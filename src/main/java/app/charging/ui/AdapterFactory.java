/*
 * Builds a SearchPresenter each time get() is called, taking an activity, a ScreenTracker, a root
 * FrameLayout and a Bundle from the four injected providers. Each call asks every provider again,
 * so whether the arguments are shared or fresh depends on how those providers are scoped.
 */
package app.charging.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import javax.inject.Provider;

import app.error2.ScreenTracker;
import androidx.appcompat.app.AppCompatActivity;

public final class AdapterFactory implements Provider {
   public final Provider<AppCompatActivity> activityProvider;
   public final Provider<ScreenTracker> presenterProvider;
   public final Provider<FrameLayout> rootViewProvider;
   public final Provider<Bundle> bundleProvider;

   public AdapterFactory(Provider<AppCompatActivity> activityProvider, Provider<ScreenTracker> presenterProvider, Provider<FrameLayout> rootViewProvider, Provider<Bundle> bundleProvider) {
      this.activityProvider = activityProvider;
      this.presenterProvider = presenterProvider;
      this.rootViewProvider = rootViewProvider;
      this.bundleProvider = bundleProvider;
   }

   /**
    * Creates a new SearchPresenter on every call, never a cached one, with arguments taken in
    * constructor order: activity, ScreenTracker, FrameLayout, Bundle.
    */
   @Override
   public Object get() {
      return new SearchPresenter(this.activityProvider.get(), this.presenterProvider.get(), this.rootViewProvider.get(), this.bundleProvider.get());
   }
}
