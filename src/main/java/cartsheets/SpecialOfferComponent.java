package cartsheets;

/**
 * Injector of SpecialOfferSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface SpecialOfferComponent {
}
