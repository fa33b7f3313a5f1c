package subcategories;

/**
 * Injector of SubCategoriesFragment, as Hilt generates it; the fragment component implements it.
 */
public interface SubCategoriesFragment_GeneratedInjector {
}
