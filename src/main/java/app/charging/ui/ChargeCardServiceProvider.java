/*
 * A raw javax.inject Provider whose get builds a new LegalFaqView around the RecyclerBinding
 * fetched from the wrapped provider on each call.
 */
package app.charging.ui;

import app.ui.binding.RecyclerBinding;

import javax.inject.Provider;

public final class ChargeCardServiceProvider implements Provider {

    public final Provider<RecyclerBinding> provider;

    @Override
    public Object get() {
        return new LegalFaqView(this.provider.get());
    }

    public ChargeCardServiceProvider(Provider<RecyclerBinding> provider) {
        this.provider = provider;
    }
}
