/*
 * Lets text-change code call a CustomerDetailsViewModel as a plain Function1. A non-String
 * argument fails the cast with ClassCastException, while null reaches setCity unchanged.
 */
package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to CustomerDetailsViewModel.setCity, so the view model receives each city
 * text change.
 */
public final class CityChangedFunction extends FunctionReferenceImpl implements Function1 {
    public final Unit invoke(Object str) {
        ((CustomerDetailsViewModel) this.receiver).setCity((String) str);
        return Unit.INSTANCE;
    }

    public CityChangedFunction(CustomerDetailsViewModel viewModel) {
        // The view model becomes the receiver field that invoke casts back, so each instance is
        // tied to one view model.
        super(1, viewModel, CustomerDetailsViewModel.class, "setCity", "setCity(Ljava/lang/String;)V", 0);
    }
}
