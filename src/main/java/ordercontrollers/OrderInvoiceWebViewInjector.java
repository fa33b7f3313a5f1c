package ordercontrollers;

/**
 * Injector of OrderInvoiceWebViewFragment, as Hilt generates it; the fragment component implements it.
 */
public interface OrderInvoiceWebViewInjector {
}
