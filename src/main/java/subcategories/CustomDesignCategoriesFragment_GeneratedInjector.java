package subcategories;

/**
 * Injector of CustomDesignCategoriesFragment, as Hilt generates it; the fragment component implements it.
 */
public interface CustomDesignCategoriesFragment_GeneratedInjector {
}
