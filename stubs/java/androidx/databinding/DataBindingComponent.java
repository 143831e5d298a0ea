// Stand-in for the androidx data-binding runtime (not served; only databinding-common is): androidx.databinding.DataBindingComponent.
package androidx.databinding;

/**
 * Marker for the binding adapters a binding may use. The app declares none, so it is passed
 * around as {@code null}.
 */
public interface DataBindingComponent {
}
