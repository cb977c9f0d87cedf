package com.brinobex.presentation.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brinobex.businessapp.R;

import app.ui.observers.BaseThemedActivity;

/**
 * Charge card list screen: a toolbar over the container that holds the list of the user's cards
 * and tokens. Opened from the side menu, the main screen and the activation reminder.
 */
public final class ChargeCardListActivity extends BaseThemedActivity {

    /**
     * Intent that opens the charge card list from the given context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChargeCardListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charge_card_list);

        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle(R.string.charge_card_list_title);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationContentDescription(android.R.string.cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
