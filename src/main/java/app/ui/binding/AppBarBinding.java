/*
 * Abstract binding base for an app bar layout that keeps the layout's Toolbar in a public final
 * field and forwards the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarBinding extends ViewDataBinding{

    public final Toolbar toolbar;
    public AppBarBinding(Object didl,View item,int dee,Toolbar toolbar,ImageView imgAppLogo){
        super(didl,item,dee);
        this.toolbar=toolbar;
    }

}
