/*
 * Holds a layout with a Lottie animation, a button and a title, plus an EmailLoginView view model.
 * Subclasses implement setViewModel, and getViewModel returns whatever they last stored in
 * mViewModel. The two extra text views passed to the constructor are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.business.details.EmailLoginView;

public abstract class LottieActionBinding extends ViewDataBinding {

    public final Button button;

    public EmailLoginView mViewModel;

    public final LottieAnimationView lottieView;

    public final TextView titleView;

    public LottieActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieView,
        Button button,
        TextView titleView,
        TextView viewModelActionButton,
        TextView viewModelCancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.button = button;
        this.titleView = titleView;
    }
    public abstract void setViewModel(EmailLoginView ViewModel);

    public EmailLoginView getViewModel() {
        return mViewModel;
    }
}
