package order;

/**
 * Injector of OrderDetailsFragment, as Hilt generates it; the fragment component implements it.
 */
public interface OrderDetailsInjector {
}
