package androidx.databinding;

/**
 * The binding component interface. The data-binding compiler writes it for a module whose
 * layouts use instance binding adapters and adds one getter per adapter class. No layout here
 * uses one, so the interface has no methods; DataBindingUtil and ViewDataBinding only pass it
 * through.
 */
public interface DataBindingComponent {
}
