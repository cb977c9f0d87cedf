/*
 * Binds a screen with two choices, a fob and a card, each in its own RelativeLayout container, to
 * a CheckoutViewModel. Each container gets a ClickListener built with this binding as handler and
 * a code, 1 for the fob and 2 for the card, and executeBindings attaches them only on a full
 * refresh. A click lands in onItemClick. When a view model is set, it logs an analytics event,
 * stores the chosen token type, sets the step to Next and calls proceed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.business.details.CheckoutViewModel;
import app.data.token.TokenType;
import app.ui.radio.ClickListener;
import com.brinobex.businessapp.R;

public class FobCardBinding extends ImageTextBinding6 implements ClickListener.ClickHandler {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final FrameLayout rootLayout;
    public final RelativeLayout fobContainer;
    public final RelativeLayout cardContainer;
    /**
     * Created once in the constructor and reused on every rebind; the code given to each
     * ClickListener is the codeClick that onItemClick switches on, 1 for fob and 2 for card.
     */
    public final View.OnClickListener fobClickListener;
    public final View.OnClickListener cardClickListener;

    static  {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.image_fob, 3);
        VIEWS_WITH_IDS.put(com.google.android.material.R.id.title, 4);
        VIEWS_WITH_IDS.put(R.id.subtitle, 5);
        VIEWS_WITH_IDS.put(R.id.image_card, 6);
        VIEWS_WITH_IDS.put(R.id.title_charge_card, 7);
        VIEWS_WITH_IDS.put(R.id.subtitle_charge_card, 8);
    }

    public FobCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root at 0, the two containers at 1 and 2 with no ids, and the six views with
        // ids at 3 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private FobCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to ImageTextBinding6 in its own order: card image, fob image, fob subtitle,
        // card subtitle, fob title, card title.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fobContainer = (RelativeLayout) bindings[1];
        this.fobContainer.setTag(null);
        this.cardContainer = (RelativeLayout) bindings[2];
        this.cardContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both listeners exist before invalidateAll, because the rebind it schedules attaches
        // them.
        this.fobClickListener = new ClickListener(this, 1);
        this.cardClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 marks the view model, but executeBindings tests only bit 2; clicks read
            // this.viewModel at the moment they happen.
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }

        this.notifyPropertyChanged(0x42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 2 comes only from invalidateAll, and the listeners do not depend on the view model,
        // so they are attached once per full refresh.
        if((dirtyFlags & 2) != 0) {
            this.fobContainer.setOnClickListener(this.fobClickListener);
            this.cardContainer.setOnClickListener(this.cardClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized(this) {
            if(this.mDirtyFlags == 0) {
            }
            else {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void onItemClick(int codeClick, View view) {
        // A click with no view model set does nothing.
        boolean hasViewModel = false;
        switch(codeClick) {
            case 1: {
                CheckoutViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    hasViewModel = true;
                }
                else {
                    hasViewModel = false;
                }

                // Tracks the event first, then records the token type and the step, and calls
                // proceed last.
                if(hasViewModel) {
                    viewModel.analytics.trackEvent("charge_token_ordering", "token_type_choosen", "fob");
                    viewModel.tokenType.setValue(((TokenType.Fob) null).value);
                    viewModel.step.setValue(CheckoutViewModel.Step.Next.INSTANCE);
                    viewModel.proceed();
                }

                break;
            }
            case 2: {
                CheckoutViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    hasViewModel = true;
                }
                else {
                    hasViewModel = false;
                }

                // Same sequence as the fob case, with the card label and token type.
                if(hasViewModel) {
                    viewModel.analytics.trackEvent("charge_token_ordering", "token_type_choosen", "card");
                    viewModel.tokenType.setValue(((TokenType.Card) null).value);
                    viewModel.step.setValue(CheckoutViewModel.Step.Next.INSTANCE);
                    viewModel.proceed();
                }

                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the setters of this binding reports a variable id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-refresh bit that makes executeBindings attach both listeners.
            this.mDirtyFlags = 2;
        }

        super.requestRebind();
    }
}
