package productoptions;

/**
 * Injector of ProductOptionSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface FragmentEvent {
}
