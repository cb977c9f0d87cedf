/*
 * Opens the country search screen from the billing fragment each time it is invoked; the argument
 * is not read, and the pick comes back to the fragment's onActivityResult under the request code
 * below.
 */
package app.addbankaccount;

import android.content.Context;
import android.content.Intent;

import com.brinobex.presentation.mobile.activity.SearchCountryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountrySearchLauncher extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AddBillingFragment2 fragment;

    public CountrySearchLauncher(AddBillingFragment2 addBillingFragment2) {
        super(1);
        fragment = addBillingFragment2;
    }

    @Override
    public Unit invoke(Object obj) {
        SearchCountryActivity.Companion intentFactory = SearchCountryActivity.Companion;
        Context context = fragment.getContext();
        // Fails fast when the fragment is detached and has no context, before any intent is built.
        Intrinsics.checkNotNull(context);
        Intent createIntent = intentFactory.createIntent(context, true);
        // Request code 10: country picker result.
        fragment.startActivityForResult(createIntent, 10);
        return Unit.INSTANCE;
    }
}
