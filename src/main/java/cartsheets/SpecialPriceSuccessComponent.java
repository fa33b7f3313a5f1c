package cartsheets;

/**
 * Injector of SpecialPriceSuccessSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface SpecialPriceSuccessComponent {
}
