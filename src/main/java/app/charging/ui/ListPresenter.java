/*
 * Drives a three-row report form for a missing vehicle, shown in a ListView with a separate send
 * button. The constructor registers holder factories, attaches an empty adapter and builds the
 * section decoration. setQuery then fills the vehicle, additional-info and email rows, with the
 * query passed to the vehicle row. It also ties the send button's enabled state to the vehicle
 * text. selections turns send clicks into a view model read from the holders. run detaches the
 * list and drops the subscriptions. setQuery can follow run, because it attaches the adapter
 * again.
 */
package app.charging.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.presentation.SearchContract;
import g.a.b.a.events.Action;
import app.charging.items.ReportMissingVehicleVm;
import app.ui.adapter.CompositeAdapter;
import app.ui.decoration.SectionDividerDecoration;
import app.ui.holders.ReportMissingVehicleHolder;
import app.ui.sections.Divider;
import app.business.items.MissingAdditionalInfoItem;
import app.business.items.MissingEmailItem;
import app.business.items.MissingVehicleItem;

import com.jakewharton.rxbinding2.view.RxView;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListPresenter implements SearchContract, Action {
    /**
     * Holds the text-change subscription made in setQuery. run clears it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Read by each ItemPresenterProvider when a holder is created, so the provider owner must be
     * this presenter.
     */
    public final HolderInflater inflater;
    public final CompositeAdapter adapter;
    public final ListView listView;
    public final Button sendButton;
    /**
     * The current text-change subscription, kept so that a repeated setQuery replaces it instead
     * of adding a second one.
     */
    private io.reactivex.disposables.Disposable textChangesDisposable;

    public ListPresenter(ListView listView, Button button) {
        x1.m.b.i.d(listView, "listView");
        x1.m.b.i.d(button, "sendButton");
        this.listView = listView;
        this.sendButton = button;
        this.inflater = ListViewExtKt.inflater(listView);
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        // The kind numbers 0, 1 and 2 must line up with the cases in
        // ItemPresenterProvider.createHolder.
        compositeAdapter.viewFactories.append(R.id.report_missing_vehicle_item, new ItemPresenterProvider(0, this));
        compositeAdapter.viewFactories.append(R.id.report_missing_additional_info_item, new ItemPresenterProvider(1, this));
        compositeAdapter.viewFactories.append(R.id.report_missing_email_item, new ItemPresenterProvider(2, this));
        // The adapter starts with no rows until setQuery supplies them.
        compositeAdapter.delegate.replaceAll(java.util.Collections.emptyList());
        Context context = listView.getContext();
        x1.m.b.i.c(context, "listView.context");
        x1.m.b.i.d(context, "context");
        // A transparent divider with the padding_8 height acts as a gap between sections.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.padding_8);
        x1.m.b.i.d(context, "context");
        Divider divider = new Divider(dimensionPixelSize, new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        Context context2 = listView.getContext();
        x1.m.b.i.c(context2, "listView.context");
        x1.m.b.i.d(context2, "context");
        // The theme's listDivider drawable is read only for its intrinsic height. The typed array
        // is recycled right after the read.
        TypedArray typedArray = context2.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        // The theme must supply a listDivider drawable, because its height is read on the next
        // line.
        x1.m.b.i.c(drawable, "d");
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Context context3 = listView.getContext();
        x1.m.b.i.c(context3, "listView.context");
        x1.m.b.i.d(context3, "context");
        x1.m.b.i.d(context3, "context");
        TypedValue typedValue = new TypedValue();
        // With reference resolving on, typedValue.data is used directly as the separator color.
        // This expects the attribute to resolve to a color value.
        context3.getTheme().resolveAttribute(R.attr.separator_color, typedValue, true);
        // One decoration combines the gap divider and a separator line whose height matches
        // listDivider.
        listView.setDecoration(new SectionDividerDecoration[]{new SectionDividerDecoration(divider, new Divider(intrinsicHeight, new ColorDrawable(typedValue.data)), 0, 4)});
        listView.setAdapter(compositeAdapter);
        this.adapter = compositeAdapter;
    }

    @Override
    public Observable<ReportMissingVehicleVm> selections() {
        // Each send click maps to a view model built from the holders' last entered texts at that
        // moment, not from the rows passed in setQuery.
        Observable observable = RxView.clicks(this.sendButton).map(ToSubmitDataMapper.INSTANCE);
        x1.m.b.i.c(observable, "RxView.clicks(sendButton\u2026          )\n            }");
        return observable;
    }

    @Override
    public void clearSearch() {
        Context context = this.listView.getContext();
        Context context2 = this.listView.getContext();
        x1.m.b.i.c(context2, "listView.context");
        // Shows a short toast about a problem sending the report; 0 is Toast.LENGTH_SHORT. Nothing
        // else changes.
        Toast.makeText(context, context2.getResources().getString(R.string.problem_sending_report), 0).show();
    }

    @Override
    public void run() {
        ListView listView = this.listView;
        // Removing the decoration and adapter detaches the rows. clear, unlike dispose, disposes
        // the subscriptions but lets the composite accept new ones on a later setQuery.
        listView.setDecoration(null);
        listView.setAdapter(null);
        this.disposables.clear();
    }

    @Override
    public void setQuery(String str) {
        this.listView.showList();
        // The rows are built in the order vehicle, additional info, email, and that order is the
        // order they appear in. The brand-and-model string is passed twice to the vehicle item,
        // along with the query.
        List emptyList = java.util.Collections.emptyList();
        String string = this.listView.getResources().getString(R.string.brand_and_model_of_vehicle);
        x1.m.b.i.c(string, "listView.resources.getSt\u2026and_and_model_of_vehicle)");
        String string2 = this.listView.getResources().getString(R.string.brand_and_model_of_vehicle);
        x1.m.b.i.c(string2, "listView.resources.getSt\u2026and_and_model_of_vehicle)");
        List list = x1.i.l.t(emptyList, new MissingVehicleItem(string, string2, str));
        String string3 = this.listView.getResources().getString(R.string.additional_comments);
        x1.m.b.i.c(string3, "listView.resources.getSt\u2026ring.additional_comments)");
        String string4 = this.listView.getResources().getString(R.string.comment_explanation);
        x1.m.b.i.c(string4, "listView.resources.getSt\u2026ring.comment_explanation)");
        List list2 = x1.i.l.t(list, new MissingAdditionalInfoItem(string3, string4));
        String string5 = this.listView.getResources().getString(R.string.your_email_address);
        x1.m.b.i.c(string5, "listView.resources.getSt\u2026tring.your_email_address)");
        String string6 = this.listView.getResources().getString(R.string.informed_when_vehicle_added);
        x1.m.b.i.c(string6, "listView.resources.getSt\u2026ormed_when_vehicle_added)");
        List list3 = x1.i.l.t(list2, new MissingEmailItem(string5, string6));
        // The adapter is set again after notifying, because run may have set the list's adapter to
        // null.
        this.adapter.delegate.replaceAll(list3);
        this.adapter.notifyDataSetChanged();
        this.listView.setAdapter(this.adapter);
        ReportMissingVehicleHolder companion = ReportMissingVehicleHolder.INSTANCE;
        // the send button is enabled only while the vehicle field has text
        if (this.textChangesDisposable != null) {
            // remove also disposes the old subscription, so only one listener updates the button.
            this.disposables.remove(this.textChangesDisposable);
        }
        // textChanges is a static stream on ReportMissingVehicleHolder, so the subscription does
        // not depend on which holder instance is bound.
        this.textChangesDisposable = ReportMissingVehicleHolder.textChanges.subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                String text = (String) obj;
                Button button = ListPresenter.this.sendButton;
                x1.m.b.i.c(text, "it");
                // Empty text disables sending; any character enables it.
                button.setEnabled(text.length() > 0);
            }
        }, v1.c.i0.b.a.e, v1.c.i0.b.a.c, v1.c.i0.b.a.d);
        this.disposables.add(this.textChangesDisposable);
    }
}
