/*
 * Hosts FiltersFragment in filter_container and injects the fragmentInjectors map from an
 * application-built subcomponent. Fragments can then obtain their ComponentBuilder through
 * fragmentBuilder.
 */
package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import app.di.component2.AppComponent;
import app.di.activity.FiltersInjector;
import app.di.subcomponents.ContactComponent;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.ui.observers.BaseThemedActivity;
import app.addbankaccount.FiltersFragment;

import java.util.Map;
import java.util.Objects;

public class FiltersActivity extends BaseThemedActivity implements FragmentBuilders {

	/**
	 * Filled by the inject call in onCreate and null until then, so fragmentBuilder relies on that
	 * injection having run.
	 */
	public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentInjectors;

	@Override public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
		return createFragmentBuilder(fragmentInjectors, fragment);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_filters);

		// The application must implement ActivityBuilders and return a ContactComponent.Builder
		// for this class, and the built subcomponent must be the Impl type. Otherwise these casts
		// throw ClassCastException.
		AppComponent.FiltersSubcomponent.Impl subcomponent = (AppComponent.FiltersSubcomponent.Impl)
				((ContactComponent.Builder) ((ActivityBuilders) getApplication()).activityBuilder(FiltersActivity.class))
						.create()
						.build();
		Objects.requireNonNull(subcomponent);
		((FiltersInjector) subcomponent.injector()).inject(this);

		// Runs only on first creation. After recreation the manager restores FiltersFragment
		// itself, and another replace would swap in a fresh instance.
		if (savedInstanceState == null) {
			final androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.filter_container, new FiltersFragment(), null);
			transaction.commit();
		}
	}
}
