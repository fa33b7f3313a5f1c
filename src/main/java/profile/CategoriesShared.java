package profile;

/**
 * Injector of ProfileFragment, as Hilt generates it; the fragment component implements it.
 */
public interface CategoriesShared {
}
