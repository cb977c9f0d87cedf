/*
 * Turns the observed card selection into the tokens alert on NewAlertActivity, or closes that
 * activity. OneCard and Unselected both call showAlert with a message and the same three labels,
 * and they differ only in the message text. Dismissed finishes the activity.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.NewAlertActivity;

import app.business.details.ChargeSessionContract;
import x1.m.b.i;

public final class TokenAlertObserver<T> implements Observer {
    public final NewAlertActivity activity;

    public TokenAlertObserver(NewAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ChargeSessionContract.CardSelection it = (ChargeSessionContract.CardSelection) o;
        String str;
        // OneCard is tested with instanceof because it carries data, a card name, rather than
        // being a single shared instance.
        if (it instanceof ChargeSessionContract.CardSelection.OneCard) {
            NewAlertActivity newAlertActivity = this.activity;
            // The card name is passed as the format argument of tokens_alert_one_card, so the
            // message names the chosen card. Unselected uses a fixed multiple-cards message with
            // no argument.
            String string = newAlertActivity.getString(R.string.tokens_alert_one_card, ((ChargeSessionContract.CardSelection.OneCard) it).cardName);
            i.c(string, "getString(R.string.token…rt_one_card, it.cardName)");
            String string2 = this.activity.getString(R.string.tokens_download_shell_app);
            i.c(string2, "getString(R.string.tokens_download_shell_app)");
            String string3 = this.activity.getString(R.string.tle_view_play_store);
            i.c(string3, "getString(R.string.tle_view_play_store)");
            str = this.activity.getString(R.string.migration_learn_more);
            i.c(str, "getString(R.string.migration_learn_more)");
            // showAlert takes the message first and then the three label strings, in the same
            // order in both branches. Each branch returns, so the later checks are skipped.
            NewAlertActivity.showAlert(newAlertActivity, string, string2, string3, str);
            return;
        }
        if (i.a(it, ChargeSessionContract.CardSelection.Unselected.INSTANCE)) {
            NewAlertActivity newAlertActivity2 = this.activity;
            String string4 = newAlertActivity2.getString(R.string.tokens_alert_multiple_cards);
            i.c(string4, "getString(R.string.tokens_alert_multiple_cards)");
            String string5 = this.activity.getString(R.string.tokens_download_shell_app);
            i.c(string5, "getString(R.string.tokens_download_shell_app)");
            String string6 = this.activity.getString(R.string.tle_view_play_store);
            i.c(string6, "getString(R.string.tle_view_play_store)");
            str = this.activity.getString(R.string.migration_learn_more);
            i.c(str, "getString(R.string.migration_learn_more)");
            NewAlertActivity.showAlert(newAlertActivity2, string4, string5, string6, str);
            return;
        }
        if (i.a(it, ChargeSessionContract.CardSelection.Dismissed.INSTANCE)) {
            this.activity.finish();
        }
    }
}
