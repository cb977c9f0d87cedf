/*
 * Carries the SessionHistoryFilterBaseBinding read by SessionHistoryFilterBaseBindingProvider; the
 * field is final and is set only in the constructor.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.SessionHistoryFilterBaseBinding;

public final class SessionHistoryFilterModule extends ModuleTemplate {
  public final SessionHistoryFilterBaseBinding binding;

  public SessionHistoryFilterModule(SessionHistoryFilterBaseBinding binding) {
    this.binding = binding;
  }
}
