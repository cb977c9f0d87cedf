/*
 * Kotlin function object that checks the RadioButton it was created with each time it is invoked,
 * ignoring its argument.
 */
package app.ui.holders;

import android.widget.RadioButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckRadioAction extends Lambda<Unit> implements Function1<Object, Unit> {

  public final RadioButton radioButton;

  public CheckRadioAction(RadioButton radioButton) {
    super(1);
    this.radioButton = radioButton;
  }

  @Override
  public Unit invoke(Object it) {
    RadioButton radioButton = this.radioButton;
    // On a button that is already checked this changes nothing.
    radioButton.setChecked(true);
    return Unit.INSTANCE;
  }
}
