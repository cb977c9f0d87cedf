/*
 * When invoked, shows an alert dialog for a TwoStateToolTipView with the view's title, its tooltip
 * text, and a close button labelled with closeText.
 */
package app.view.listeners;

import com.brinobex.ui_components.views.TwoStateToolTipView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final TwoStateToolTipView view;

    @Override
    public Unit invoke() {
        TwoStateToolTipView toolTipView = this.view;
        (new AlertDialog.Builder(toolTipView.getContext(), com.brinobex.businessapp.R.style.AppTheme_Widget_AlertDialog)).setTitle(toolTipView.title).setMessage(toolTipView.toolTipInfo).setNegativeButton(toolTipView.closeText, null).show();
        // The dialog is only shown and not kept, so the caller gets nothing but Unit.
        return Unit.INSTANCE;
    }

    public AlertDialogAction(TwoStateToolTipView view) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.view = view;
    }
}
