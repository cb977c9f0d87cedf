/*
 * Fills the rating dialog's title and its two button labels from a FeedbackState. invoke picks a
 * title resource and the button texts by the state's ordinal, then writes them into the holder's
 * message TextView and its positive and negative buttons. A null state, or an ordinal outside 0 to
 * 2, is rejected with the presenter's errorBuilder exception before any view is changed.
 */
package app.charging.ui;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

import app.ui.binding.ButtonBarBaseBinding;

import com.brinobex.businessapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RatingDialogBinder extends Lambda<Unit> implements Function1<AskFeedbackPresenter.FeedbackState, Unit> {
    public final AskFeedbackPresenter presenter;
    public final ButtonBarBaseBinding holder;

    @Override
    public Unit invoke(AskFeedbackPresenter.FeedbackState state) {
        Resources resources = presenter.activity.getResources();
        if (state == null) {
            // Null is checked before ordinal() is called, so it surfaces as the builder's
            // UnsupportedOperationException rather than as a NullPointerException.
            UnsupportedOperationException error = presenter.errorBuilder.unsupported("unknown value=%s", state);
            x1.m.b.i.c(error, "errorBuilder.unsupported\u2026ate\n                    )");
            throw error;
        }
        int ordinal = state.ordinal();
        int titleRes;
        String positiveText;
        String negativeText;
        // Ordinal 0 asks about the experience and offers great/not_good answers. Ordinals 1 and 2
        // share the sure/no_thanks labels and differ only in their titles. For example, ordinal 2
        // yields feedback_question, with the sure text plus its suffix on the positive button.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    UnsupportedOperationException error = presenter.errorBuilder.unsupported("unknown value=%s", state);
                    x1.m.b.i.c(error, "errorBuilder.unsupported\u2026ate\n                    )");
                    throw error;
                }
                titleRes = R.string.feedback_question;
                positiveText = resources.getString(R.string.sure) + " \ud83d\udc4d";
                negativeText = resources.getString(R.string.no_thanks) + " \ud83d\udeab";
            } else {
                titleRes = R.string.rate_question_android;
                positiveText = resources.getString(R.string.sure) + " \ud83d\udc4d";
                negativeText = resources.getString(R.string.no_thanks) + " \ud83d\udeab";
            }
        } else {
            titleRes = R.string.experience_question;
            positiveText = resources.getString(R.string.great) + " \ud83d\ude03";
            negativeText = resources.getString(R.string.not_good) + " \ud83d\ude12";
        }
        // The message view serves as the dialog's title.
        TextView title = holder.message;
        x1.m.b.i.c(title, "holder.title");
        title.setText(resources.getString(titleRes));
        Button positiveButton = holder.positiveButton;
        x1.m.b.i.c(positiveButton, "holder.positiveButton");
        positiveButton.setText(positiveText);
        Button negativeButton = holder.negativeButton;
        x1.m.b.i.c(negativeButton, "holder.negativeButton");
        negativeButton.setText(negativeText);
        return Unit.INSTANCE;
    }

    public RatingDialogBinder(AskFeedbackPresenter presenter, ButtonBarBaseBinding buttonBarBaseBinding) {
        super(1);
        this.presenter = presenter;
        this.holder = buttonBarBaseBinding;
    }
}
