// Stand-in for the data-binding runtime's DataBindingComponent (the runtime AAR is not served
// here): this app declares no binding adapters, so the component is an empty marker type.
package androidx.databinding;

public interface DataBindingComponent {
}
