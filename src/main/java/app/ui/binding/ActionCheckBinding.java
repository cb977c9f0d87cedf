/*
 * Declares the view references and the bindable model for a layout with a header text, a view
 * stub, three check boxes and an included action layout, whose own binding is exposed as
 * actionBinding. This class only keeps the references passed to its constructor; a subclass
 * supplies setViewModel for the ReportSource held in viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.business.details.StateHolder.ReportSource;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import androidx.databinding.ViewStubProxy;

public abstract class ActionCheckBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerView;
    /**
     * Wraps a ViewStub, so the content view exists only after the stub is inflated; reach its root
     * or binding through the proxy rather than holding the stub.
     */
    @NonNull
    public final ViewStubProxy contentView;
    @NonNull
    public final CheckBox firstCheck;
    @NonNull
    public final ViewAction2Binding actionBinding;
    @NonNull
    public final CheckBox secondCheck;
    @NonNull
    public final CheckBox thirdCheck;
    @Bindable
    public ReportSource viewModel;

    public ActionCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerView, TextView headerStartView, ViewStubProxy contentView, CheckBox firstCheck, ViewAction2Binding actionBinding, CheckBox secondCheck, CheckBox thirdCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentView = contentView;
        this.firstCheck = firstCheck;
        this.actionBinding = actionBinding;
        this.secondCheck = secondCheck;
        this.thirdCheck = thirdCheck;
    }

    public abstract void setViewModel(@Nullable ReportSource viewModel);

}
