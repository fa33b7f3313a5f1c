package ordercontrollers;

/**
 * Injector of OrderOptionsSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface OrderOptionsSheetInjector {
}
