/*
 * Describes one stored payment account: its PaymentId, account number, holder name, email and
 * formatted address, all checked non-null, plus a mutable isDefault flag. As a DecorationProvider
 * it draws no divider above the row and a default Inset below it. It does not override equals, so
 * two items with the same data compare by identity.
 */
package app.business.items;

import app.charging.session.PaymentId;
import app.ui.sections.DecorationProvider;
import app.ui.sections.Divider2;
import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentAccountItem implements Measurable, DecorationProvider {

    @NotNull
    public final String accountNumber;
    @NotNull
    public final String holderName;
    @NotNull
    public final String email;
    @NotNull
    public final String formattedAddress;

    @NotNull
    public final PaymentId accountId;
    /**
     * This is the only mutable field, so the default marker can be flipped on an existing item
     * without rebuilding it.
     */
    public boolean isDefault;

    public PaymentAccountItem(boolean isDefault, @NotNull PaymentId id, @NotNull String accountNumber, @NotNull String holderName, @NotNull String email, @NotNull String formattedAddress) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(accountNumber, "accountNumber");
        Intrinsics.checkParameterIsNotNull(holderName, "holderName");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(formattedAddress, "formattedAddress");
        this.isDefault = isDefault;
        this.accountId = id;
        this.accountNumber = accountNumber;
        this.holderName = holderName;
        this.email = email;
        this.formattedAddress = formattedAddress;
    }

    @Override
    public Divider2 getLeadingDivider() {
        return Divider2.NoDivider.Instance;
    }

    @Override
    public Divider2 getTrailingDivider() {
        // The no-argument Inset relies on Inset's own default, unlike the explicit Inset(0) in
        // CountryListItem.
        return new Divider2.Inset();
    }

    @Override
    public int getHeight() {
        return R.layout.item_payment_account;
    }
}
