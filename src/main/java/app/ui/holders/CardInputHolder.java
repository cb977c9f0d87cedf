/*
 * Shows a card input row in one of two fields, chosen by the item's cardInputType, and publishes
 * what the user types. onBind syncs visibility, text, hint and error from the item, then pairs a
 * stream of each field's edits with a forwarder into the static textChangeRelay, which all
 * instances share and outsiders read as textChanges. The plain text field is spaced by
 * DigitSpacingWatcher and forwarded with spaces stripped; the credit-card field is forwarded as
 * typed.
 */
package app.ui.holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.CardInputItem;
import app.error2.ViewComposers;
import app.repository.FunctionAdapter;
import io.reactivex.Observable;

public final class CardInputHolder extends DisposingItemHolder<CardInputItem> {

  /**
   * Static, so edits from every bound card row land on one stream, carrying only the String with
   * no row identity.
   */
  public static final PublishRelay<String> textChangeRelay = PublishRelay.create();

  public static final Observable<String> textChanges = textChangeRelay;

  @NonNull public final ViewComposers viewComposers;

  @NonNull public final TextInputLayout textInputLayout;
  @NonNull public final EditText textInputEditText;

  @NonNull public final TextInputLayout creditCardInputLayout;
  @NonNull public final EditText creditCardEditText;

  @SuppressWarnings("unused")
  public CardInputHolder(@NonNull HolderInflater inflater, @NonNull ViewComposers viewComposers) {
    super(inflater, R.layout.item_card_input);

    this.viewComposers = viewComposers;

    textInputLayout = itemView.findViewById(R.id.text_input_layout);
    textInputEditText = itemView.findViewById(R.id.text_input_edittext);

    creditCardInputLayout = itemView.findViewById(R.id.credit_card_input_layout);
    creditCardEditText = itemView.findViewById(R.id.credit_card_editText);

    // Added once in the constructor, so the spacing survives rebinding; it applies to this field
    // only, not to the credit-card field.
    textInputEditText.addTextChangedListener(new DigitSpacingWatcher());
  }

  @Override
  public void onBind(@NonNull io.reactivex.disposables.CompositeDisposable whileBind, @NonNull CardInputItem item) {
    super.onBind(whileBind, item);


    // For NumericType only the credit-card pair is shown; if the type matches neither branch,
    // visibility and text keep whatever the previous bind left.
    if(x1.m.b.i.a(item.cardInputType, CardInputItem.CardInputType.NumericType.INSTANCE)){
      textInputEditText.setVisibility(View.GONE);
      textInputLayout.setVisibility(View.GONE);
      creditCardEditText.setVisibility(View.VISIBLE);
      creditCardInputLayout.setVisibility(View.VISIBLE);
      // setText is skipped when the text already matches, which keeps the cursor in place and
      // avoids a fresh text change reaching the stream below.
      if(!creditCardEditText.getText().toString().equals(item.text)) {
        creditCardEditText.setText(item.text);
      }
      creditCardInputLayout.setHint(item.hint);
      creditCardInputLayout.setError(item.errorMessage);
    } else if(x1.m.b.i.a(item.cardInputType, CardInputItem.CardInputType.AlphabeticType.INSTANCE)){
      textInputEditText.setVisibility(View.VISIBLE);
      textInputLayout.setVisibility(View.VISIBLE);
      creditCardEditText.setVisibility(View.GONE);
      creditCardInputLayout.setVisibility(View.GONE);
      // The shown text carries spaces added by DigitSpacingWatcher, so it is compared without
      // them; a field showing "1234 5" matches item.text "12345" and is left alone.
      String text = textInputEditText.getText().toString();
      StringBuilder builder = new StringBuilder();
      int length = text.length();
      for (int index = 0; index < length; index++) {
        char c = text.charAt(index);
        if (c != ' ') {
          builder.append(c);
        }
      }
      String whitespaceRemovedText = builder.toString();
      if (!whitespaceRemovedText.equals(item.text)) {
        textInputEditText.setText(item.text);
      }
      textInputLayout.setHint(item.hint);
      textInputLayout.setError(item.errorMessage);

    }

    // Forward the text of the text input field without spaces
    com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> textInputChanges = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(textInputEditText);
    // skipInitialValue drops the value emitted at subscription, so only edits after binding are
    // emitted; the mapper ignores the emitted CharSequence, rereads the field and returns it
    // without spaces.
    Observable numberInputObs =
      textInputChanges.skipInitialValue()
        .compose(viewComposers.composer())
        .map(new CardNumberSanitizer<>(this));

    v1.c.l0.a.b(
      v1.c.n0.a.e(
        numberInputObs,
        new StringRelayForwarder(textChangeRelay),
        null,
        null,
        6),
      whileBind);

    com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> creditCardChanges = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(creditCardEditText);
    // Credit-card edits become String snapshots, spaces included, for the same relay.
    Observable filteredCardNumberObservable =
      creditCardChanges.skipInitialValue()
        .map(new FunctionAdapter(ToStringMapper2.INSTANCE));

    v1.c.l0.a.b(
      v1.c.n0.a.e(
      filteredCardNumberObservable,
      new TextRelayForwarder(textChangeRelay),
      null,
      null,
      6),
      whileBind);
  }

  /**
   * Inserts a space after each group of four characters while typing, and removes it again on
   * deletion.
   */
  public static final class DigitSpacingWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
    // Acts only when the length is a nonzero multiple of 5. Typing "12345" leaves a digit last, so
    // a space goes before it, giving "1234 5" (length 6, no further change); deleting the "5"
    // leaves "1234 ", whose trailing space is removed, giving "1234".
    if (s.length() > 0 && (s.length() % 5) == 0) {
        final char c = s.charAt(s.length() - 1);
        if (' ' == c) {
          s.delete(s.length() - 1, s.length());
        } else {
          s.insert(s.length() - 1, String.valueOf(' '));
        }
      }
    }
  }
}
