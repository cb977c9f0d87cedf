/*
 * Checks that each screen's injector fills that screen's injected fields. The injector is obtained
 * from the application component's builder providers and built the way the screen does it. Every
 * test uses a fresh component and activities that are created but never started, so injection
 * happens only through the explicit calls here. The builder providers return a wider type, hence
 * the casts to each screen's own builder or subcomponent type. A wrong cast fails with
 * ClassCastException before any assertion runs.
 */
package app.di.component2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.di.activity.AddAccountInjector;
import app.di.activity.FiltersInjector;
import app.di.activity2.ActiveSessionHolder;
import app.di.activity2.ChargeCardListHolder;
import app.di.activity2.ChargePointFeedbackHolder;
import app.di.activity2.CompactSessionHistoryHolder;
import app.di.activity2.DetailLocationHolder;
import app.di.activity2.StartSessionActivityHolder;
import app.di.modules.AppGraph;
import app.di.modules.flow.FaqLegalModule;
import app.di.modules.flow.ProfileModule;
import app.di.subcomponents.ContactComponent;
import app.di.subcomponents.FaqLegalActivityInjector;
import app.di.subcomponents.FavoritesComponent;
import app.presentation.injection.ChargePointFeedbackSubReportFragmentInjector;

import com.brinobex.di.component.screen.ChargePointFeedbackComponent;
import com.brinobex.di.component.screen.CompanyCodeComponent;
import com.brinobex.di.component.screen.SearchCountryComponent;
import com.brinobex.di.module.ui.screen.ChargePointFeedbackModule;
import com.brinobex.presentation.mobile.activity.ActiveSessionActivity;
import com.brinobex.presentation.mobile.activity.AddAccountActivity;
import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;
import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;
import com.brinobex.presentation.mobile.activity.DetailLocationActivity;
import com.brinobex.presentation.mobile.activity.FaqLegalActivity;
import com.brinobex.presentation.mobile.activity.FiltersActivity;
import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;
import com.brinobex.presentation.mobile.activity.SearchCountryActivity;
import com.brinobex.presentation.mobile.activity.SetupCompanyCodeActivity;
import com.brinobex.presentation.mobile.activity.StartSessionActivity;
import com.brinobex.presentation.mobile.fragment.ChargePointFeedbackSubReportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each screen's builder in the application component, cast and built the way the screen's
 * onCreate does it, fills the screen's injected fields: the fragment builder maps, the selected
 * location the details page shares with the app, the view model factories and the analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenInjectionTest {

    private DaggerAppComponent component;

    @Before
    public void buildComponent() {
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
    }

    /**
     * buildActivity(...).get() only creates the activity instance without moving it through its
     * lifecycle, so its fields stay empty until inject is called.
     */
    private static <T extends Activity> T activity(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).get();
    }

    @Test
    public void fragmentHostsGetTheirFragmentBuilders() {
        // Each host follows the same pattern: get the builder, give it a holder module wrapping
        // this activity, build and inject, then check that fragmentInjectors was filled.
        DetailLocationActivity details = activity(DetailLocationActivity.class);
        ((DetailLocationActivity.Injector.Builder) component.detailLocationActivityBuilderProvider.get())
                .withModule(new DetailLocationHolder(details)).build().inject(details);
        assertNotNull(details.fragmentInjectors);
        // The page selects its location on the app-wide source its presenters read.
        assertSame(component.locationIdSourceProvider.get(), details.selectedLocation);

        // The start session, active session, charge card list and session history hosts repeat the
        // same builder, holder and inject sequence, each with its own holder class.
        StartSessionActivity start = activity(StartSessionActivity.class);
        ((StartSessionActivity.Injector.Builder) component.startSessionActivityBuilderProvider.get())
                .withModule(new StartSessionActivityHolder(start)).build().inject(start);
        assertNotNull(start.fragmentInjectors);

        ActiveSessionActivity active = activity(ActiveSessionActivity.class);
        ((ActiveSessionActivity.Injector.Builder) component.activeSessionActivityBuilderProvider.get())
                .withModule(new ActiveSessionHolder(active)).build().inject(active);
        assertNotNull(active.fragmentInjectors);

        ChargeCardListActivity cards = activity(ChargeCardListActivity.class);
        ((ChargeCardListActivity.Injector.Builder) component.chargeCardListActivityBuilderProvider.get())
                .withModule(new ChargeCardListHolder(cards)).build().inject(cards);
        assertNotNull(cards.fragmentInjectors);

        CompactSessionHistoryActivity history = activity(CompactSessionHistoryActivity.class);
        ((CompactSessionHistoryActivity.Injector.Builder) component.compactSessionHistoryActivityBuilderProvider.get())
                .withModule(new CompactSessionHistoryHolder(history)).build().inject(history);
        assertNotNull(history.fragmentInjectors);

        // Filters takes a two-step route: the ContactComponent.Builder creates a builder that
        // builds the filters subcomponent, and that subcomponent's injector is cast to
        // FiltersInjector before injecting.
        FiltersActivity filters = activity(FiltersActivity.class);
        AppComponent.FiltersSubcomponent.Impl subcomponent = (AppComponent.FiltersSubcomponent.Impl)
                ((ContactComponent.Builder) component.filtersActivityBuilderProvider.get()).create().build();
        ((FiltersInjector) subcomponent.injector()).inject(filters);
        assertNotNull(filters.fragmentInjectors);
    }

    @Test
    public void viewModelScreensGetTheirFactoriesAndAnalytics() {
        // The add-account builder takes a ProfileModule, and the built object is then used as an
        // AddAccountInjector.
        AddAccountActivity addAccount = activity(AddAccountActivity.class);
        Object profile = ((app.di.subcomponents.ProfileComponent.Builder) component.addAccountActivityBuilderProvider.get())
                .withModule(new ProfileModule()).build();
        ((AddAccountInjector) profile).inject(addAccount);
        assertNotNull(addAccount.getViewModelFactory());
        // assertSame against two separate get calls passes only if the component hands out one
        // shared screen tracker instance rather than a new one per request.
        assertSame(component.screenTrackerProvider.get(), addAccount.getAppComponent());
        assertSame(component.screenTrackerProvider.get(), addAccount.getScreenAnalytics());

        // Onboarding reaches its injector through nested builders: build the favorites component,
        // ask it for a subcomponent builder, build that, then inject.
        OnBoardingChargeTokenActivity onBoarding = activity(OnBoardingChargeTokenActivity.class);
        ((FavoritesComponent.Builder) component.onBoardingChargeTokenActivityBuilderProvider.get())
                .build().getSubcomponent().build().inject(onBoarding);
        assertNotNull(onBoarding.getViewModelFactory());
        assertSame(component.screenTrackerProvider.get(), onBoarding.getFragmentInjector());

        // Company code and country search both build their component, then an injector builder,
        // then inject; only the view model factory is checked for them.
        SetupCompanyCodeActivity companyCode = activity(SetupCompanyCodeActivity.class);
        ((CompanyCodeComponent.Builder) component.setupCompanyCodeActivityBuilderProvider.get())
                .build().injectorBuilder().build().inject(companyCode);
        assertNotNull(companyCode.getViewModelFactory());

        SearchCountryActivity country = activity(SearchCountryActivity.class);
        ((SearchCountryComponent.Builder) component.searchCountryActivityBuilderProvider.get())
                .build().injectorBuilder().build().inject(country);
        assertNotNull(country.getViewModelFactory());

        // The FAQ/legal builder needs a FaqLegalModule, and the built object is cast to
        // FaqLegalActivityInjector, whose inject method is injectFaqLegalActivity.
        FaqLegalActivity faqLegal = activity(FaqLegalActivity.class);
        ((FaqLegalActivityInjector) ((FaqLegalActivityInjector.Builder) component.faqLegalActivityBuilderProvider.get())
                .withModule(new FaqLegalModule()).build()).injectFaqLegalActivity(faqLegal);
        assertSame(component.screenTrackerProvider.get(), faqLegal.getViewModelFactory());
    }

    @Test
    public void feedbackScreenHandsItsSubReportFragmentABuilder() {
        // The feedback screen takes the longest route. It builds ChargePointFeedbackComponent with
        // its module, gets its charge point part, and adds a holder wrapping the activity with
        // plus. It then builds and injects.
        ChargePointFeedbackActivity feedback = activity(ChargePointFeedbackActivity.class);
        ((ChargePointFeedbackComponent) ((ChargePointFeedbackComponent.Builder) component.chargePointFeedbackActivityBuilderProvider.get())
                .withModule(new ChargePointFeedbackModule()).build())
                .getChargePoint().plus(new ChargePointFeedbackHolder(feedback)).build().inject(feedback);
        ViewModelProvider.Factory factory = feedback.getViewModelFactory();
        assertNotNull(factory);
        // Asking the activity for the sub-report fragment's builder checks that its fragment
        // builder map holds that fragment's injector builder.
        assertTrue(feedback.fragmentBuilder(ChargePointFeedbackSubReportFragment.class)
                instanceof ChargePointFeedbackSubReportFragmentInjector.Builder);
    }
}
