/*
 * Binds an ActionStyle and a StatefulViewModel to an action button, a Lottie animation and the
 * enclosing Action2View. Setters and LiveData change callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those flags under the lock and refreshes
 * only the views whose bits are set. The style drives the button tint and the animation, and the
 * view model's four LiveData values drive the enabled state, the title, clickability and the
 * Action2View state. The click callback built in the constructor is given this binding and id 1,
 * and onItemClick resets the view model.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.viewmodel.State;
import com.brinobex.presentation.mobile.widget.Action2View;

import app.charging.items.ActionStyle;
import app.charging.items.StatefulViewModel;
import app.ext.common.CommonExtensionsKt;
import app.ui.radio.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class Action2ViewBindingImpl extends ViewAction2Binding implements ClickListener.ClickHandler {

    /**
     * Created once in the constructor and set on the button again whenever a visible-related bit
     * is dirty.
     */
    public final View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x8 are the enabled, state, title and visible LiveData, 0x10 is the style, 0x20
     * is the listener and 0x40 is a full rebind; 0x80 and 0x100 record which tint branch was
     * taken. It starts at -1, so every bit is set until invalidateAll in the constructor narrows
     * it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public Action2ViewBindingImpl(DataBindingComponent bindingComponent, View root) {
         // mapBindings collects the three tagged views of the layout into an array indexed by
         // binding index, which the private constructor then casts.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private Action2ViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // A local field count of 4 gives one registration slot to each observed LiveData, slots 0
         // to 3 in executeBindings.
         super(bindingComponent, root, 4,
             (Button) bindings[1], (LottieAnimationView) bindings[2], (Action2View) bindings[0]);
         // The layout tags are only needed for mapping, so they are cleared; the root instead gets
         // a tag pointing at this binding so the binding can be found from its view.
         this.actionButton.setTag(null);
         this.animationView.setTag(null);
         this.action2View.setTag(null);
         root.setTag(R.id.dataBinding, this);

         this.mCallback1 = new ClickListener(this, 1);
         // Marks everything dirty so the first executeBindings fills every view.
         invalidateAll();
    }

     @Override
     public void executeBindings() {
         long dirtyFlags;
         // Copying and zeroing under the lock means a change that arrives during the rebind sets
         // fresh bits and schedules another pass instead of being lost.
         synchronized(this) {
             dirtyFlags = this.mDirtyFlags;
             this.mDirtyFlags = 0;
         }
         ActionStyle stateValue = this.mState;
         StatefulViewModel listenerValue = this.mListener;
         // 0x50 is the style bit plus the full-rebind bit; the tint and animation are read only
         // then.
         long stateFlags = dirtyFlags & 0x50L;
         Integer animationResource;
         boolean buttonTintMissing;
         ColorStateList buttonTint;
         if (stateFlags != 0) {
                 // A null style is treated like a style with no tint, so the default tint is
                 // applied below.
                 if (stateValue != null) {
                         buttonTint = stateValue.buttonTint;
                         animationResource = stateValue.animationTint;
                 } else {
                         animationResource = null;
                         buttonTint = null;
                 }
                 buttonTintMissing = buttonTint == null;
                 if (stateFlags != 0) {
                         dirtyFlags |= buttonTintMissing ? 0x100L : 0x80L;
                 }
         } else {
                 animationResource = null;
                 buttonTint = null;
                 buttonTintMissing = false;
         }
         State stateGetStateValue0;
         boolean liveDataValue3Boolean0;
         String stateTitle;
         boolean liveDataValue0Boolean0;
         // 0x6f covers the listener bit, the full-rebind bit and all four LiveData bits. For
         // example, setListener sets 0x20, which passes this test and every inner mask, so each
         // LiveData is re-registered against the new listener; 0x20 & 0x50 is 0, so the tint is
         // left alone.
         if ((dirtyFlags & 0x6fL) != 0) {
                 if ((dirtyFlags & 0x61L) != 0) {
                         LiveData<Boolean> liveDataValue0 = ((listenerValue != null) ? listenerValue.isEnabled() : null);
                         // Re-registering in slot 0 drops the observer on any previous LiveData
                         // and observes the new one, whose changes come back through onFieldChange
                         // with localFieldId 0.
                         updateLiveDataRegistration(0, liveDataValue0);
                         // safeUnbox turns a missing LiveData or a null value into false, so the
                         // button stays disabled until a value arrives.
                         liveDataValue0Boolean0 = ViewDataBinding.safeUnbox(liveDataValue0 != null ? liveDataValue0.getValue() : null);
                 } else {
                         liveDataValue0Boolean0 = false;
                 }
                 if ((dirtyFlags & 0x62L) != 0) {
                         LiveData<State> liveDataValue1 = ((listenerValue != null) ? listenerValue.getState() : null);
                         updateLiveDataRegistration(1, liveDataValue1);
                         if (liveDataValue1 != null) {
                                 stateGetStateValue0 = liveDataValue1.getValue();
                         } else {
                                 stateGetStateValue0 = null;
                         }
                 } else {
                         stateGetStateValue0 = null;
                 }
                 if ((dirtyFlags & 0x64L) != 0) {
                         LiveData<String> liveDataValue2 = ((listenerValue != null) ? listenerValue.getTitle() : null);
                         updateLiveDataRegistration(2, liveDataValue2);
                         if (liveDataValue2 != null) {
                                 stateTitle = liveDataValue2.getValue();
                         } else {
                                 stateTitle = null;
                         }
                 } else {
                         stateTitle = null;
                 }
                 if ((dirtyFlags & 0x68L) != 0) {
                         LiveData<Boolean> liveDataValue3 = ((listenerValue != null) ? listenerValue.getVisible() : null);
                         updateLiveDataRegistration(3, liveDataValue3);
                         // the button is clickable only while the value is not set
                         liveDataValue3Boolean0 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveDataValue3 != null ? liveDataValue3.getValue() : null));
                 } else {
                         liveDataValue3Boolean0 = false;
                 }
         } else {
                 stateTitle = null;
                 liveDataValue3Boolean0 = false;
                 liveDataValue0Boolean0 = false;
                 stateGetStateValue0 = null;
         }
         // The mask is re-read after the LiveData block, which never touches these bits.
         long tintFlags = dirtyFlags & 0x50L;
         if (tintFlags != 0) {
                 if (buttonTintMissing) {
                         // fall back to the default button colors when the style has no tint
                         buttonTint = AppCompatResources.getColorStateList(this.actionButton.getContext(), R.color.color_states_button_success);
                 }
         } else {
                 buttonTint = null;
         }
         // Example: the enabled LiveData emits, onFieldChange sets only 0x1, and on the next pass
         // this is the only view update that runs.
         if ((dirtyFlags & 0x61L) != 0) {
                 this.actionButton.setEnabled(liveDataValue0Boolean0);
         }
         if ((dirtyFlags & 0x64L) != 0) {
                 TextViewBindingAdapter.setText(this.actionButton, stateTitle);
         }
         if (tintFlags != 0) {
                 if (buttonTint != null) {
                         ViewCompat.setBackgroundTintList(this.actionButton, buttonTint);
                 }
                 // animationResource is passed through unchanged, including null when the style or
                 // its animation is absent.
                 CommonExtensionsKt.setAnimationResource(this.animationView, animationResource);
         }
         if ((dirtyFlags & 0x68L) != 0) {
                 // The same callback instance is set on every pass; only clickability follows the
                 // visible value.
                 this.actionButton.setOnClickListener(mCallback1);
                 this.actionButton.setClickable(liveDataValue3Boolean0);
         }
         if ((dirtyFlags & 0x62L) != 0) {
                 // Forwards the LiveData state to the Action2View, or null when the listener or
                 // its value is missing.
                 this.action2View.setState(stateGetStateValue0);
         }
     }
     @Override
     public final void onItemClick(int sourcePosition, View view) {
         // localize variables for thread safety
         StatefulViewModel listenerValue = mListener;
         // listener.reset()
         boolean listenerJavaLangObjectNull = (listenerValue) != (null);
         if (listenerJavaLangObjectNull) {
             listenerValue.reset();
         }
     }
     @Override
     public boolean hasPendingBindings() {
         synchronized(this) {
             // True while any bit is set, including the time between a setter call and the next
             // executeBindings.
             if (mDirtyFlags != 0) {
                 return true;
             }
         }
         return false;
     }
     @Override
     public void invalidateAll() {
         synchronized(this) {
             // Assigns rather than ORs, because 0x40 alone is enough: every mask in
             // executeBindings includes it.
             mDirtyFlags = 0x40L;
         }
         requestRebind();
     }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case marks the
        // matching LiveData bit; the handlers accept only fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeListenerEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeListenerStateLiveData((LiveData<State>) object, fieldId);
            case 2 :
                return onChangeListenerTitleLiveData((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeListenerVisibleLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerEnabledLiveData(LiveData<Boolean> listenerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerStateLiveData(LiveData<State> listenerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerTitleLiveData(LiveData<String> listenerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerVisibleLiveData(LiveData<Boolean> listenerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(ActionStyle State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }
    @Override
    public void setListener(StatefulViewModel Listener) {
        // Sets 0x20, so the next pass re-reads all four LiveData from the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (72 == variableId) {
            setState((ActionStyle) variable);
        } else if (86 == variableId) {
            setListener((StatefulViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
