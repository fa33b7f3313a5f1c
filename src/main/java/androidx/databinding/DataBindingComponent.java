package androidx.databinding;

/**
 * The binding component the data binding compiler generates for each app; ViewDataBinding's
 * constructor names it. This app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
