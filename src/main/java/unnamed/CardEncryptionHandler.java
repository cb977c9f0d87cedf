/*
 * Handles two click actions for the credit-card entry fragment held in target, and index chooses
 * which one runs. Index 0 reads the card fields from the fragment's view model and normalises
 * them. It then checks them against the card library's format rules and encrypts them with the
 * public key from the app manifest. On success it stores the encrypted card as the shared payment
 * method and submits it. Index 1 opens the terms page. The whole body runs inside one try, so any
 * exception, checked or not, leaves invoke as it was thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.model.location.AppInfo;
import app.addbankaccount.AddCreditCardDetailsFragment;
import app.business.details.AddPaymentAccountViewModel;
import app.business.details.AddPaymentViewModel;

import com.brinobex.businessapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin lambda whose behaviour is fixed at construction by index.
 */
public final class CardEncryptionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Selects the branch in invoke: 0 encrypts and submits the card, 1 opens the terms, and any
     * other value throws a NullPointerException from throw null.
     */
    public final int index;
    /**
     * Must be an AddCreditCardDetailsFragment; it is cast on every call, so any other type fails
     * with ClassCastException.
     */
    public final Object target;

    @Override
    public final Unit invoke(final Object o) {
        try {
            switch (this.index) {
                case 0: {
                    x1.m.b.i.d(o, "it");
                    final AddCreditCardDetailsFragment addCreditCardDetailsFragment = (AddCreditCardDetailsFragment)this.target;
                    final AddPaymentViewModel viewModel = addCreditCardDetailsFragment.viewModel;
                    if (viewModel == null) {
                        x1.m.b.i.g("viewModel");
                        throw null;
                    }
                    final Activity activity = addCreditCardDetailsFragment.getActivity();
                    x1.m.b.i.b(activity);
                    x1.m.b.i.c(activity, "activity!!");
                    final PackageManager packageManager = activity.getPackageManager();
                    final Activity activity2 = addCreditCardDetailsFragment.getActivity();
                    x1.m.b.i.b(activity2);
                    x1.m.b.i.c(activity2, "activity!!");
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData would be
                    // null; the encryption public key comes from the manifest meta-data entry
                    // adyen_cse_key.
                    final String string = packageManager.getApplicationInfo(activity2.getPackageName(), 128).metaData.getString("adyen_cse_key");
                    x1.m.b.i.c(string, "bundle.getString(\"adyen_cse_key\")");
                    x1.m.b.i.d(string, "publicKey");
                    // The field named message carries the expiry year, as the later value labelled
                    // expiryYear shows.
                    final String rawExpiryYear = viewModel.message;
                    x1.m.b.i.b(rawExpiryYear);
                    String expiryYear;
                    // A value longer than two characters is taken as a full year. A two-digit
                    // value such as 27 is parsed with the yy pattern and reformatted with yyyy.
                    // That gives 2027 when it falls in SimpleDateFormat's two-digit century window
                    // around the current date.
                    if (rawExpiryYear.length() > 2) {
                        expiryYear = viewModel.message;
                    }
                    else {
                        expiryYear = new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yy").parse(viewModel.message));
                    }
                    // The view-model fields are reused under other names: errorText is the holder
                    // name, title the card number, buttonText the CVC and subtitle the expiry
                    // month.
                    final String errorText = viewModel.errorText;
                    x1.m.b.i.b(errorText);
                    final String title = viewModel.title;
                    x1.m.b.i.b(title);
                    final String buttonText = viewModel.buttonText;
                    x1.m.b.i.b(buttonText);
                    final String subtitle = viewModel.subtitle;
                    x1.m.b.i.b(subtitle);
                    x1.m.b.i.b(expiryYear);
                    x1.m.b.i.d(errorText, "holderName");
                    x1.m.b.i.d(title, "creditCardNumber");
                    x1.m.b.i.d(buttonText, "cvc");
                    x1.m.b.i.d(subtitle, "expiryMonth");
                    x1.m.b.i.d(expiryYear, "expiryYear");
                    x1.m.b.i.d(string, "publicKey");
                    final adyen.com.adyencse.pojo.Card card = new adyen.com.adyencse.pojo.Card();
                    // The holder name is trimmed, and runs of two or more whitespace characters
                    // collapse to one space, so '  Ann   Lee ' becomes 'Ann Lee'. Every other
                    // field loses all its whitespace.
                    card.setCardHolderName(errorText.trim().replaceAll("\\s{2,}", " "));
                    card.setCvc(buttonText.replaceAll("\\s", ""));
                    card.setExpiryMonth(subtitle.replaceAll("\\s", ""));
                    card.setExpiryYear(expiryYear.replaceAll("\\s", ""));
                    card.setGenerationTime(new Date());
                    // Grouping spaces are removed here, so '4111 1111 1111 1111' becomes a
                    // 16-digit string that passes the 8-to-19 digit check below.
                    final String number = title.replaceAll("\\s", "");
                    card.setNumber(number);
                    // These checks run before encryption. A failing field throws
                    // IllegalStateException, which leaves invoke through the outer catch instead
                    // of showing the generic error toast.
                    if (card.getGenerationTime() == null) {
                        throw new NullPointerException(String.format("%s may not be null.", "generationTime"));
                    }
                    if (number != null && !number.matches("[0-9]{8,19}")) {
                        throw new IllegalStateException("number must be null or have 8 to 19 digits (inclusive).");
                    }
                    final String holderName = card.getCardHolderName();
                    if (holderName != null && holderName.length() <= 0) {
                        throw new IllegalStateException("cardHolderName must be null or not empty.");
                    }
                    final String cvc = card.getCvc();
                    if (cvc != null && !cvc.matches("[0-9]{3,4}")) {
                        throw new IllegalStateException("cvc must be null or have 3 to 4 digits.");
                    }
                    final String expiryMonth = card.getExpiryMonth();
                    // Accepts 1 to 12 with an optional leading zero, so '7' and '07' pass while
                    // '00' and '13' fail.
                    if (expiryMonth != null && !expiryMonth.matches("0?[1-9]|1[0-2]")) {
                        throw new IllegalStateException("expiryMonth must be null or between 1 and 12.");
                    }
                    final String cardExpiryYear = card.getExpiryYear();
                    // Only years 2000 to 2099 pass, which is why a two-digit year is widened to
                    // four digits first.
                    if (cardExpiryYear != null && !cardExpiryYear.matches("20\\d{2}")) {
                        throw new IllegalStateException("expiryYear must be in the second millennium and first century.");
                    }
                    String encryptedInfo;
                    try {
                        if (false) {
                            throw (adyen.com.adyencse.encrypter.exception.EncrypterException)null;
                        }
                        // serialize encrypts the card with the manifest public key. An
                        // EncrypterException is printed and turns into null, so the user sees a
                        // toast instead of a crash.
                        encryptedInfo = card.serialize(string);
                    }
                    catch (adyen.com.adyencse.encrypter.exception.EncrypterException exception) {
                        exception.printStackTrace();
                        encryptedInfo = null;
                    }
                    // On success the encrypted string becomes a CreditCard payment method on the
                    // shared view model. The confirm click is logged and submit runs only if the
                    // payment method reads back non-null.
                    if (encryptedInfo != null) {
                        final AddPaymentAccountViewModel sharedViewModel = addCreditCardDetailsFragment.sharedViewModel;
                        if (sharedViewModel == null) {
                            x1.m.b.i.g("sharedViewModel");
                            throw null;
                        }
                        x1.m.b.i.d(encryptedInfo, "encryptedInfo");
                        sharedViewModel.setPaymentMethod(new AddPaymentAccountViewModel.PaymentMethod.CreditCard(encryptedInfo));
                        final AddPaymentAccountViewModel sharedViewModel2 = addCreditCardDetailsFragment.sharedViewModel;
                        if (sharedViewModel2 == null) {
                            x1.m.b.i.g("sharedViewModel");
                            throw null;
                        }
                        x1.m.b.i.d(new Object(), "obj");
                        if (sharedViewModel2.getPaymentMethod() != null) {
                            sharedViewModel2.appAnalytics.trackClick("charge_card_activation", "confirm_credit_card");
                            sharedViewModel2.submit();
                        }
                    }
                    else {
                        // Duration 0 is Toast.LENGTH_SHORT; the message is the generic error
                        // string resource.
                        Toast.makeText(addCreditCardDetailsFragment.getContext(), addCreditCardDetailsFragment.getResources().getString(R.string.error_generic_message), 0).show();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    x1.m.b.i.d(o, "it");
                    final AddCreditCardDetailsFragment addCreditCardDetailsFragment2 = (AddCreditCardDetailsFragment)this.target;
                    final AppInfo detailsFormatter = addCreditCardDetailsFragment2.detailsFormatter;
                    if (detailsFormatter == null) {
                        x1.m.b.i.g("portal");
                        throw null;
                    }
                    // Opens the terms intent built by the fragment's AppInfo; a null
                    // detailsFormatter ends at throw null before any activity starts.
                    addCreditCardDetailsFragment2.startActivity(detailsFormatter.createTermsIntent());
                    return Unit.INSTANCE;
                }
                default:
                    throw null;
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CardEncryptionHandler(final int index, final Object target) {
        // The 1 passed to Lambda is the arity of invoke.
        super(1);
        this.index = index;
        this.target = target;
    }

    // Rethrows checked exceptions (such as parse or package lookup failures) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
