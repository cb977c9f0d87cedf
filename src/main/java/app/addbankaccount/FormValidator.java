package app.addbankaccount;

import java.util.Objects;
import java.util.regex.Pattern;

import app.business.details.BicViewModel;
import app.onboarding.IbanValidator;
import app.optional.Optional;
import io.reactivex.functions.Function4;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Combines IBAN, optional BIC, holder name and terms flag into one validity result. It is used as
 * an RxJava Function4, for example by combineLatest.
 */
public final class FormValidator<T1, T2, T3, T4, R> implements Function4 {
    public final AddBankAccountDetailsFragment owner;

    public FormValidator(final AddBankAccountDetailsFragment fragment) {
        owner = fragment;
    }

    @Override
    public Object apply(Object instance, Object bic, Object name, Object terms) {
        String iban = (String) instance;
        Optional optionalBic = (Optional) bic;
        String holder = (String) name;
        Boolean acceptTerms = (Boolean) terms;
        Intrinsics.checkNotNullParameter(iban, "iban");
        Intrinsics.checkNotNullParameter(optionalBic, "bicNumber");
        Intrinsics.checkNotNullParameter(holder, "holderName");
        Intrinsics.checkNotNullParameter(acceptTerms, "acceptTerms");
        Intrinsics.checkNotNullParameter("\\s", "pattern");
        // Matches every whitespace character, so "NL91 ABNA 0417 1643 00" becomes
        // "NL91ABNA0417164300" before validation.
        Pattern compile = Pattern.compile("\\s");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(compile, "nativePattern");
        Intrinsics.checkNotNullParameter(iban, "input");
        Intrinsics.checkNotNullParameter("", "replacement");
        // IBAN without any whitespace
        String replaceAll = compile.matcher(iban).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // Optional.Some means a BIC was requested, so it must be non-empty as well. Optional.None
        // skips the BIC check entirely.
        boolean hasBic = optionalBic instanceof Optional.Some;
        boolean valid = true;
        if (hasBic) {
            BicViewModel viewModel = AddBankAccountDetailsFragment.getViewModel(owner);
            String bicValue = (String) ((Optional.Some) optionalBic).value;
            boolean hasAcceptedTerms = acceptTerms;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(replaceAll, "ibanNumber");
            Intrinsics.checkNotNullParameter(bicValue, "bic");
            Intrinsics.checkNotNullParameter(holder, "bankAccount");
            if (!IbanValidator.isValidIban(replaceAll) || !(bicValue.length() > 0) || !(holder.length() > 0) || !hasAcceptedTerms) {
                valid = false;
            }
        } else {
            // Only Some and None are handled; any other Optional subtype throws.
            if (!(optionalBic instanceof Optional.None)) {
                throw new NoWhenBranchMatchedException();
            }
            BicViewModel viewModel = AddBankAccountDetailsFragment.getViewModel(owner);
            boolean hasAcceptedTerms = acceptTerms;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(replaceAll, "ibanNumber");
            Intrinsics.checkNotNullParameter(holder, "bankAccount");
            // Without a BIC, a valid IBAN, a non-empty holder name and accepted terms are enough.
            if (!IbanValidator.isValidIban(replaceAll) || !(holder.length() > 0) || !hasAcceptedTerms) {
                valid = false;
            }
        }
        return valid;
    }
}
