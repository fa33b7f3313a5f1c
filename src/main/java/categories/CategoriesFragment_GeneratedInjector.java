package categories;

/**
 * Injector of CategoriesFragment, as Hilt generates it; the fragment component implements it.
 */
public interface CategoriesFragment_GeneratedInjector {
}
