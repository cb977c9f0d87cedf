/*
 * Click listener that forwards any view click to the activity's back handling, so the view acts as
 * an on-screen back button.
 */
package app.ui.observers;

import android.view.View;

import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;

public final class BackPressListener implements View.OnClickListener {
    public final AddChargeCardActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackPressListener(AddChargeCardActivity activity) {
        this.activity = activity;
    }
}
