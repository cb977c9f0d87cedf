/*
 * Supplies a new ChargeControlView on every get(). It builds the view from six injected providers:
 * the fragment, the layout, the card presenter, the support-call handler, and the retry and choice
 * dialog sources. The static create method only wraps the constructor, so both ways give the same
 * factory.
 */
package app.charging.ui;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.support.dialog.ChargeCardPresenter;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.RetryDialogSource;
import app.support.dialog.SupportCallHandler;

import javax.inject.Provider;

public final class ReportPresenterFactory implements Provider {
    public final Provider<Fragment> fragmentProvider;
    public final Provider<LinearLayout> layoutProvider;
    public final Provider<ChargeCardPresenter> cardPresenterProvider;
    public final Provider<SupportCallHandler> supportCallHandlerProvider;
    public final Provider<RetryDialogSource> retrySourceProvider;
    public final Provider<ChoiceDialogSource> choiceDialogSourceProvider;

    /**
     * Only the providers are stored. None is called until get().
     */
    public ReportPresenterFactory(Provider<Fragment> fragment, Provider<LinearLayout> layout, Provider<ChargeCardPresenter> cardPresenter, Provider<SupportCallHandler> supportCallHandler, Provider<RetryDialogSource> retrySource, Provider<ChoiceDialogSource> choiceDialogSource) {
        this.fragmentProvider = fragment;
        this.layoutProvider = layout;
        this.cardPresenterProvider = cardPresenter;
        this.supportCallHandlerProvider = supportCallHandler;
        this.retrySourceProvider = retrySource;
        this.choiceDialogSourceProvider = choiceDialogSource;
    }

    /**
     * Equivalent to calling the constructor with the same arguments in the same order.
     */
    public static ReportPresenterFactory create(Provider<Fragment> fragment, Provider<LinearLayout> layout, Provider<ChargeCardPresenter> cardPresenter, Provider<SupportCallHandler> supportCallHandler, Provider<RetryDialogSource> retrySource, Provider<ChoiceDialogSource> choiceDialogSource) {
        return new ReportPresenterFactory(fragment, layout, cardPresenter, supportCallHandler, retrySource, choiceDialogSource);
    }

    @Override
    public Object get() {
        // Each call asks every provider once, in the order fragment, layout, card presenter,
        // support handler, retry source, choice source. A provider that builds new instances
        // therefore gives each view its own objects.
        return new ChargeControlView(this.fragmentProvider.get(), this.layoutProvider.get(), this.cardPresenterProvider.get(), this.supportCallHandlerProvider.get(), this.retrySourceProvider.get(), this.choiceDialogSourceProvider.get());
    }
}
