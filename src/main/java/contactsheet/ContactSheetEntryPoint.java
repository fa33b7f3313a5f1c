package contactsheet;

/**
 * Injector of ContactRestaurantBottomSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface ContactSheetEntryPoint {
}
