package cartsheets;

/**
 * Injector of SpecialPriceSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface SpecialPriceComponent {
}
