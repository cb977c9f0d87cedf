package app.ui.holders;

import android.widget.EditText;

import androidx.annotation.NonNull;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Maps any event to the holder's alphabetic field text with every space removed. Tabs and other
 * whitespace are kept.
 */
public final class CardNumberSanitizer<T, R> implements Function {

  public final CardInputHolder cardInput;

  /**
   * Returns the text of the text input field with all spaces removed.
   * @param it the emitted text change, not used
   */
  @Override
  @NonNull
  public String apply(@NotNull Object it) {
    EditText textInputEditText = cardInput.textInputEditText;
    String text = textInputEditText.getText().toString();
    StringBuilder builder = new StringBuilder();
    int length = text.length();
    // "1234 5678 9" returns "123456789"; an empty field returns "".
    for (int index = 0; index < length; index++) {
      char c = text.charAt(index);
      if (c != ' ') {
        builder.append(c);
      }
    }
    return builder.toString();
  }

  public CardNumberSanitizer(CardInputHolder cardInput) {
    this.cardInput = cardInput;
  }
}
