package androidx.databinding;

/**
 * Component handed to every binding. The app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
