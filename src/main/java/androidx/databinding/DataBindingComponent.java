package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the holder of instance binding adapters.
 * The app's layouts use none, so it declares no getters.
 */
public interface DataBindingComponent {
}
