package productscategory;

/**
 * Injector of ProductsCategoryFragment, as Hilt generates it; the fragment component implements it.
 */
public interface ProductsCategoryComponent {
}
