package subcategories;

/**
 * Injector of DefaultCategoriesFragment, as Hilt generates it; the fragment component implements it.
 */
public interface DefaultCategoriesFragment_GeneratedInjector {
}
