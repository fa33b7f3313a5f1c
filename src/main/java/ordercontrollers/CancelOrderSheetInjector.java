package ordercontrollers;

/**
 * Injector of CancelOrderSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface CancelOrderSheetInjector {
}
