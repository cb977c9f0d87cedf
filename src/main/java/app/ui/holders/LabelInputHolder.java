/*
 * Binds a labelled text input row and reports the user's later edits. Each bind does the
 * following: it ORs the item's input type flags into the field, adds an all-caps filter when one
 * flag asks for it, and sets the text, hint and error. It then builds a stream that turns every
 * later edit into a LabelInputChange pairing the bound item with the new text. RelayForwarder
 * pushes each change into the static changeRelay, which all instances share, so one subscriber to
 * changes sees edits from every row.
 */
package app.ui.holders;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.LabelInputTextItem;
import app.error2.ViewComposers;
import app.repository.FunctionAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.Objects;

public final class LabelInputHolder extends DisposingItemHolder {

    /**
     * PublishRelay keeps no last value, so a subscriber sees only changes emitted after it
     * subscribes.
     */
    public static final PublishRelay<LabelInputChange> changeRelay = PublishRelay.create();
    /**
     * The same relay, typed as Observable so that consumers get only the subscribing side.
     */
    public static final Observable<LabelInputChange> changes = changeRelay;

    /**
     * Supplies the transformer applied to raw text changes before they are mapped to strings.
     */
    public final ViewComposers viewComposers;

    public LabelInputHolder(HolderInflater inflater, ViewComposers viewComposers) {
        super(inflater, R.layout.item_label_input_text);
        this.viewComposers = viewComposers;
    }

    public static final LabelInputHolder placeholder = null;

    @Override
    public void onBind(CompositeDisposable whileBound, Object item) {
        super.onBind(whileBound, item);
        final LabelInputTextItem itemBase = (LabelInputTextItem) item;

        TextInputLayout layout = itemView.findViewById(R.id.text_input_layout);
        EditText editText = itemView.findViewById(R.id.text_input_edittext);

        // all input type flags of the item are or-ed together
        Iterator<Integer> iterator = itemBase.inputType.iterator();
        // An item with an empty inputType collection throws here, so every LabelInputTextItem must
        // carry at least one flag. Example: TYPE_CLASS_TEXT (1) and TYPE_TEXT_FLAG_CAP_CHARACTERS
        // (4096) combine to 4097.
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        int inputTypeInteger = iterator.next();
        while (iterator.hasNext()) {
            inputTypeInteger = inputTypeInteger | iterator.next();
        }
        // Skipped when the flags already match, so rebinding the same item leaves the field's type
        // untouched.
        if (editText.getInputType() != inputTypeInteger) {
            editText.setInputType(inputTypeInteger);
        }
        InputFilter[] inputfilters;
        if (itemBase.inputType.contains(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)) {
            // if TYPE_TEXT_FLAG_CAP_CHARACTERS is among the flags, make all characters upper case
            inputfilters = new InputFilter[]{new InputFilter.AllCaps()};
        } else {
            // An empty array removes any AllCaps filter left over from an earlier item bound to
            // this recycled view.
            inputfilters = new InputFilter[0];
        }
        editText.setFilters(inputfilters);

        // Runs before the change stream is built, so this update is not reported as an edit. The
        // text is written only when it differs from what is shown.
        if (!editText.getText().toString().equals(itemBase.text)) {
            editText.setText(itemBase.text);
        }
        layout.setHint(itemBase.hint);
        // A null errorMessage clears any error shown for an earlier item.
        layout.setError(itemBase.errorMessage);

        // emits an item each time the input text is changed
        Observable<LabelInputChange> changesObservable = RxTextView.textChanges(editText)
            .skipInitialValue()
            .compose(viewComposers.<CharSequence>inputTransformer())
            .map(new FunctionAdapter(CharSequenceToString.INSTANCE))
            .map(new LabelInputItemMapper<>(itemBase));

        // The stream skips the value textChanges gives on subscribe, so only edits made after
        // binding reach changeRelay through RelayForwarder.
        v1.c.l0.a.b(v1.c.n0.a.e(changesObservable, new RelayForwarder(changeRelay), null, null, 6), whileBound);
    }

    /**
     * Value class pairing the edited item with its new text. Equality and hashing use both fields.
     */
    public static final class LabelInputChange {

        public final LabelInputTextItem item;
        public final String text;

        public LabelInputChange(LabelInputTextItem item, String text) {
            this.item = item;
            this.text = text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof LabelInputChange)) {
                return false;
            } else {
                LabelInputChange other = (LabelInputChange) obj;
                return Objects.equals(this.item, other.item) && Objects.equals(this.text, other.text);
            }
        }

        @Override
        public int hashCode() {
            LabelInputTextItem itemValue = this.item;
            // The hash is the item hash times 31 plus the text hash, with 0 for null. A null item
            // with text "a" gives 0 * 31 + 97 = 97.
            int result = (itemValue != null ? itemValue.hashCode() : 0) * 31;
            String textValue = this.text;
            return result + (textValue != null ? textValue.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Item(item=" + this.item + ", text=" + this.text + ")";
        }
    }
}
