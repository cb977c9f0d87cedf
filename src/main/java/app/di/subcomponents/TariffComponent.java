package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.DetailLocationActivity;
import app.di.component.ModuleBuilder;
import app.di.activity2.DetailLocationHolder;

/**
 * Hands out the detail location injector builder; its own builder takes a DetailLocationHolder.
 */
public interface TariffComponent {
    DetailLocationActivity.Injector.Builder getSubcomponent();

    interface Builder extends ModuleBuilder<TariffComponent, DetailLocationHolder> {
    }
}
