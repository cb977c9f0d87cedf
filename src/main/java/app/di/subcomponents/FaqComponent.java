package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.CompactSettledSessionActivity;
import app.di.component.ModuleBuilder;
import app.di.activity2.CompactSettledSessionActivityHolder;

/**
 * Hands out the compact settled session injector builder; built with a CompactSettledSessionActivityHolder.
 */
public interface FaqComponent {
	CompactSettledSessionActivity.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<FaqComponent, CompactSettledSessionActivityHolder> {
	}
}
