/*
 * Shows or hides a co-branding logo through the FlagsBinding. For a Show state, render picks a
 * drawable from the backend provider and sets it together with the visible flag. Hidden clears the
 * flag, and run resets to Hidden.
 */
package app.charging.ui;

import com.brinobex.businessapp.R;

import app.business.details.CoBrandingViewModel.ViewState;
import app.presentation.ItemRenderer;
import g.a.b.a.events.Action;
import app.charging.session.BackendProvider;
import app.ui.binding.FlagsBinding;

import x1.m.b.i;

public final class LogoPresenter implements ItemRenderer, Action {

    public final FlagsBinding binding;

    @Override
    public void run() {
        render(ViewState.Hidden.INSTANCE);
    }

    /**
     * Each recognised BackendProvider subclass maps to one drawable. An unrecognised provider
     * leaves logo null and the binding untouched, so whatever was shown before stays. A state that
     * is neither Show nor Hidden is also ignored.
     */
    @Override
    public void render(ViewState state) {

        Integer logo;

        i.d(state, "value");
        if (state instanceof ViewState.Show) {

            ViewState.Show show = (ViewState.Show) state;

            BackendProvider backendProvider = show.getProviderForApp();
            i.d(backendProvider, "$this$logoForViews");

            if (backendProvider instanceof BackendProvider.total) {
                logo = R.drawable.ic_logo_total;
            }
            else if (backendProvider instanceof BackendProvider.uta) {
                logo = R.drawable.ic_logo_uta;
            }
            else if (backendProvider instanceof BackendProvider.ford) {
                logo = R.drawable.ic_ford_logo;
            }
            else {
                if (backendProvider instanceof BackendProvider.arval) {
                    logo = R.drawable.ic_arval_and_nm_logos;
                }
                else if (backendProvider instanceof BackendProvider.sonnen) {
                    logo = R.drawable.ic_sonnen_logo;
                }
                else if (backendProvider instanceof BackendProvider.athlon) {
                    logo = R.drawable.ic_athlon_logo;
                }
                else {
                    if (!(backendProvider instanceof BackendProvider.LeasePlan))
                    {logo = null;}
                    else {
                        {
                            logo = R.drawable.ic_lease_plan_logo;
                        }
                    }

                }
            }

            // The drawable id goes into setCount, and only then does setFlag(TRUE) make the logo
            // visible.
            if (logo != null) {
                logo.intValue();
                binding.setCount(logo);
                binding.setFlag(Boolean.TRUE);
            }
        } else {
            {
                if (i.a(state, ViewState.Hidden.INSTANCE)) {
                    binding.setFlag(Boolean.FALSE);
                }

            }
        }

    }

    public LogoPresenter(FlagsBinding flagsBinding) {
        i.d(flagsBinding, "binding");
        this.binding = flagsBinding;
    }

}
