package androidx.databinding;

/**
 * Generated-style component handed to every binding. The app's bindings call no instance binding
 * adapters through it, so it declares no getters.
 */
public interface DataBindingComponent {
}
