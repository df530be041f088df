/*
 * Stand-in for the class the data binding compiler generates in every app (it is not in any
 * served library). The app declares no instance binding adapters, so the component has no
 * getters; the generated bindings only pass it on.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
