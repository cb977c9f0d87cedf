/*
 * Observes changes to single fields of the billing registration form and swaps the changed item
 * into the form view. Each case reads a StringData, which may be null, builds a replacement item
 * from it, and stores that item on the RegisterView. It then asks the adapter to replace the
 * previous item with the new one through updateItemIfPresent. A null StringData is not skipped:
 * the field is rebuilt with a null value and a null error.
 */
package unnamed;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.ext.common.CommonExtensionsKt;
import app.charging.model.StringData;
import app.presentation.RegisterView;
import app.addbankaccount.AddBillingFragment2;
import app.business.items.LabelInputTextItem;
import app.business.items.PersonTitleItem;

/**
 * Updates one field of the registration form; {@code kind} selects the field.
 */
public final class ChangeListener<T> implements Observer {
    /**
     * Selects the field to update: 0 title, 1 first name, 2 last name, 3 street, 4 city, 5
     * postcode, 6 company name. Any other value throws a NullPointerException when a change arrives.
     */
    public final int kind;
    /**
     * Must be an AddBillingFragment2 whose form view is a RegisterView, or every branch fails its cast.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // The null fallback for missing values; every case uses it when the StringData is null.
        String noValue = null;
        switch (kind) {
            case 0:
                {
                    StringData stringData = (StringData) obj;
                    RegisterView registerView = (RegisterView) ((AddBillingFragment2) owner).getFormView();
                    PersonTitleItem personTitle = registerView.personTitle;
                    // The title item carries only a value, so the error of the StringData is not
                    // used here.
                    String value = stringData != null ? stringData.value : noValue;
                    // personTitle must already be set on the view; a null item throws
                    // NullPointerException before anything is changed.
                    Objects.requireNonNull(personTitle);
                    // Unlike the text fields, the title item is built new instead of copied from
                    // the current item.
                    PersonTitleItem updated = new PersonTitleItem(value);
                    // previous is read before the field is overwritten, so the adapter call still
                    // receives the old instance to locate; after the assignment the field already
                    // points to the new item.
                    PersonTitleItem previous = registerView.personTitle;
                    registerView.personTitle = updated;
                    CommonExtensionsKt.updateItemIfPresent(registerView.adapter, previous, updated);
                    return;
                }
            case 1:
                {
                    // Cases 1 to 6 differ only in which RegisterView field is read, copied and
                    // replaced.
                    StringData stringData = (StringData) obj;
                    RegisterView registerView = (RegisterView) ((AddBillingFragment2) owner).getFormView();
                    // copy receives the current item, then null, the new value, the new error,
                    // null and 9; the same argument pattern is repeated for every text field.
                    LabelInputTextItem updated = LabelInputTextItem.copy(registerView.firstNameItem, null,
                            stringData != null ? stringData.value : null, stringData != null ? stringData.error : noValue,
                            null, 9);
                    LabelInputTextItem previous = registerView.firstNameItem;
                    registerView.firstNameItem = updated;
                    // The view's field is updated before the adapter call, whatever that call then
                    // does.
                    CommonExtensionsKt.updateItemIfPresent(registerView.adapter, previous, updated);
                    return;
                }
            case 2:
                {
                    StringData stringData = (StringData) obj;
                    RegisterView registerView = (RegisterView) ((AddBillingFragment2) owner).getFormView();
                    LabelInputTextItem updated = LabelInputTextItem.copy(registerView.lastNameItem, null,
                            stringData != null ? stringData.value : null, stringData != null ? stringData.error : noValue,
                            null, 9);
                    LabelInputTextItem previous = registerView.lastNameItem;
                    registerView.lastNameItem = updated;
                    CommonExtensionsKt.updateItemIfPresent(registerView.adapter, previous, updated);
                    return;
                }
            case 3:
                {
                    StringData stringData = (StringData) obj;
                    RegisterView registerView = (RegisterView) ((AddBillingFragment2) owner).getFormView();
                    LabelInputTextItem updated = LabelInputTextItem.copy(registerView.addressItem, null,
                            stringData != null ? stringData.value : null, stringData != null ? stringData.error : noValue,
                            null, 9);
                    LabelInputTextItem previous = registerView.addressItem;
                    registerView.addressItem = updated;
                    CommonExtensionsKt.updateItemIfPresent(registerView.adapter, previous, updated);
                    return;
                }
            case 4:
                {
                    StringData stringData = (StringData) obj;
                    RegisterView registerView = (RegisterView) ((AddBillingFragment2) owner).getFormView();
                    LabelInputTextItem updated = LabelInputTextItem.copy(registerView.cityItem, null,
                            stringData != null ? stringData.value : null, stringData != null ? stringData.error : noValue,
                            null, 9);
                    LabelInputTextItem previous = registerView.cityItem;
                    registerView.cityItem = updated;
                    CommonExtensionsKt.updateItemIfPresent(registerView.adapter, previous, updated);
                    return;
                }
            case 5:
                {
                    StringData stringData = (StringData) obj;
                    RegisterView registerView = (RegisterView) ((AddBillingFragment2) owner).getFormView();
                    LabelInputTextItem updated = LabelInputTextItem.copy(registerView.postalCodeItem, null,
                            stringData != null ? stringData.value : null, stringData != null ? stringData.error : noValue,
                            null, 9);
                    LabelInputTextItem previous = registerView.postalCodeItem;
                    registerView.postalCodeItem = updated;
                    CommonExtensionsKt.updateItemIfPresent(registerView.adapter, previous, updated);
                    return;
                }
            case 6:
                {
                    StringData stringData = (StringData) obj;
                    RegisterView registerView = (RegisterView) ((AddBillingFragment2) owner).getFormView();
                    LabelInputTextItem updated = LabelInputTextItem.copy(registerView.companyNameItem, null,
                            stringData != null ? stringData.value : null, stringData != null ? stringData.error : noValue,
                            null, 9);
                    LabelInputTextItem previous = registerView.companyNameItem;
                    registerView.companyNameItem = updated;
                    CommonExtensionsKt.updateItemIfPresent(registerView.adapter, previous, updated);
                    return;
                }
            default:
                throw null;
        }
    }

    /**
     * Neither argument is checked here, so a wrong kind or owner fails only when a change arrives.
     */
    public ChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
