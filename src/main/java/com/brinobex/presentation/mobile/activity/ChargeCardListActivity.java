/*
 * Hosts the list of the user's charge cards. onCreate sets the layout, titles the toolbar and
 * makes its close icon finish the screen, injects through a ChargeCardListHolder, and adds
 * ChargeCardListFragment on first creation only. fragmentBuilder gives that fragment its injector
 * builder from the injected map. Other screens open the list with createIntent, as
 * ActiveSessionActivity and DetailLocationActivity do in onFinished.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.fragment.ChargeCardListFragment;

import app.charging.Refreshable;
import app.di.activity2.ChargeCardListHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Charge card list screen: a toolbar over the container that holds the list of the user's cards
 * and tokens. Opened from the side menu, the main screen and the activation reminder. It is the
 * list's router: "register charge card" opens the screen that adds a card.
 */
public final class ChargeCardListActivity extends BaseThemedActivity implements FragmentBuilders, Refreshable {

    /**
     * Filled by inject in onCreate and read by fragmentBuilder.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /**
     * Injects a ChargeCardListActivity; its builder takes the ChargeCardListHolder that hands out
     * the activity.
     */
    public interface Injector {
        void inject(ChargeCardListActivity activity);

        interface Builder extends ModuleBuilder<Injector, ChargeCardListHolder> {
        }
    }

    /**
     * Intent that opens the charge card list from the given context.
     */
    public static Intent createIntent(Context context) {
        // Carries no extras, because the list takes nothing from its caller.
        return new Intent(context, ChargeCardListActivity.class);
    }

    /** The list's "register charge card" action: opens the screen that adds a card by its number. */
    @Override
    public void refresh() {
        // Each call starts a new add-card screen on top of the list, which stays below it in the
        // back stack.
        startActivity(new Intent(this, AddChargeCardActivity.class));
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        // Looks the fragment class up in fragmentInjectors.
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charge_card_list);

        Toolbar toolbar = findViewById(R.id.app_bar);
        // The title is set on the toolbar itself; unlike the other screens, this toolbar is not
        // made the support action bar.
        toolbar.setTitle(R.string.charge_card_list_title);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationContentDescription(android.R.string.cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only finishes the screen and sets no result.
                finish();
            }
        });

        // Assumes the application implements ActivityBuilders and returns this activity's
        // Injector.Builder; otherwise the cast throws.
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(ChargeCardListActivity.class);
        // The holder gets this activity, which the built component then supplies as the list's
        // router.
        builder.withModule(new ChargeCardListHolder(this)).build().inject(this);

        // A restored fragment manager already holds the list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.charge_card_list_container, new ChargeCardListFragment())
                    .commit();
        }
    }
}
