package app.ui.holders;

import android.content.res.Resources;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.ui.binding.RadioGroupBinding3;
import app.business.items.PersonTitleItem;

import java.util.Objects;

/**
 * Radio group row for choosing a person's title. The constructor resolves the two title strings
 * and their button ids once. Each bind attaches the holder to the layout's binding and checks the
 * button whose string equals the item's title.
 */
public final class PersonTitleHolder extends DisposingItemHolder {

    public static final PublishRelay<String> titleRelay = PublishRelay.create();

    public final Resources resources;
    public final String mrTitle;
    public final String msTitle;
    public final int mrId;
    public final int msId;

    public PersonTitleHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_person_title);

        // Read from the view's context, so the titles follow that context's resources.
        Resources appResources = itemView.getContext().getResources();
        resources = appResources;
        mrId = R.id.item_mr;
        mrTitle = this.resources.getString(R.string.rct_title_mr);

        msId = R.id.item_ms;
        msTitle = this.resources.getString(R.string.rct_title_ms);
    }

    @Override
    public void bindViews(Object item) {
        PersonTitleItem itemState = (PersonTitleItem) item;

        // Binding runs on each bind, and setChoice hands the whole holder to the layout.
        final ViewDataBinding binding = DataBindingUtil.bind(itemView);
        ((RadioGroupBinding3) binding).setChoice(this);

        int checkedId;
        // Objects.equals lets a null title fall through to -1 without a NullPointerException.
        if (Objects.equals(itemState.title, mrTitle)) {
            checkedId = mrId;
        } else if (Objects.equals(itemState.title, msTitle)) {
            checkedId = msId;
        } else {
            // -1 makes RadioGroup.check clear the selection, so an unknown title shows no button
            // checked.
            checkedId = -1;
        }

        ((RadioGroupBinding3) binding).group.check(checkedId);
    }
}
