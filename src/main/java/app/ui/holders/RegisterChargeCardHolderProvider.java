/*
 * Builds RegisterChargeCardHolder instances on demand. Each get() call asks the two stored objects
 * for an inflater and a fragment and constructs a new holder from them, so no holder instance is
 * handed out twice.
 */
package app.ui.holders;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.recycler.HolderInflater;

public final class RegisterChargeCardHolderProvider implements w1.a.a {
    public RegisterChargeCardHolderProvider(w1.a.a<HolderInflater> holderInflaterProvider, w1.a.a<Fragment> fragmentProvider) {
        this.holderInflaterProvider = holderInflaterProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return new RegisterChargeCardHolder(holderInflaterProvider.get(), fragmentProvider.get());
    }

    public final w1.a.a<HolderInflater> holderInflaterProvider;
    public final w1.a.a<Fragment> fragmentProvider;
}
