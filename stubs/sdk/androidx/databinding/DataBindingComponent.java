package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data binding compiler generates for an
 * app: it lists getters of binding-adapter instances, and this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
