package cartsheets;

/**
 * Injector of DeleteCartProductSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface DeleteCartProductComponent {
}
