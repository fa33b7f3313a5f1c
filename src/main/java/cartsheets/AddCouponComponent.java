package cartsheets;

/**
 * Injector of AddCouponSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface AddCouponComponent {
}
