/*
 * Renders the co-brand logo through LogoPresenter onto a VisibilityBinding over the inflated logo
 * layout. Each render of a Show state looks up the provider via BackendProvider.fromProviderId and
 * sets the view visible. It changes the drawable only when the provider has a logo, and run()
 * hides the logo again. The test reads visibility from the root view and the chosen drawable from
 * binding.count after each executePendingBindings.
 */
package app.charging.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.business.details.CoBrandingViewModel.ViewState;
import app.charging.session.BackendProvider;
import app.charging.session.Provider;
import app.ui.binding.VisibilityBinding;

import com.brinobex.businessapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The co-brand logo of the nearby and favourites lists: a provider with a logo of its own shows
 * it, a provider without one leaves the logo as it was, and hiding or releasing clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoPresenterTest {

    /**
     * Wraps a provider id as the Show state the presenter renders.
     */
    private static ViewState show(String providerId) {
        return new ViewState.Show(BackendProvider.fromProviderId(new Provider(providerId)));
    }

    @Test
    public void showsTheProvidersLogoKeepsItForProvidersWithoutOneAndHidesItOnRelease() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent, so root is the logo view whose visibility the presenter
        // changes.
        View root = LayoutInflater.from(context).inflate(R.layout.view_current_cobrand_logo, null, false);
        VisibilityBinding binding = new VisibilityBinding(null, root);
        LogoPresenter presenter = new LogoPresenter(binding);

        // The first provider has its own logo: the view turns visible and count holds that
        // drawable id.
        presenter.render(show("Total_NL"));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(R.drawable.ic_logo_total, binding.count);

        // Shell has no logo of its own: the Total logo stays.
        presenter.render(show("Shell"));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(R.drawable.ic_logo_total, binding.count);

        // A provider with its own logo replaces the kept one, so keeping a logo only happens for
        // providers without one.
        presenter.render(show("LeasePlan"));
        binding.executePendingBindings();
        assertEquals(R.drawable.ic_lease_plan_logo, binding.count);

        // run() is the release path: it hides the view and sets flag to false.
        presenter.run();
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());
        assertEquals(Boolean.FALSE, binding.flag);
    }
}
