package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for each app and that the
 * binding runtime (ViewDataBinding, DataBinderMapper) and the app's bindings name. This app's
 * layouts declare no binding adapters with instances, so it has no members.
 */
public interface DataBindingComponent {
}
