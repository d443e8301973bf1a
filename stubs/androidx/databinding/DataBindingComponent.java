// Stand-in for the androidx.databinding runtime, which no registry serves (only databinding-common is): the
// component interface the data-binding compiler generates for an app. The module binds no custom adapters, so it
// declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
