/* Stands in for the data-binding runtime (androidx.databinding, Google's Maven only): the component interface. */
package androidx.databinding;

public interface DataBindingComponent {
}
