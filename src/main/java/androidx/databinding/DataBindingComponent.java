package androidx.databinding;

/**
 * The data-binding component that the data-binding compiler generates for the app: the bindings
 * take it in their constructors. The app's bindings use no instance binding adapters.
 */
public interface DataBindingComponent {
}
