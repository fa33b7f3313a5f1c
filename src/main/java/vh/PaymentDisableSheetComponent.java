package vh;

/**
 * Injector of PaymentDisableSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface PaymentDisableSheetComponent {
}
