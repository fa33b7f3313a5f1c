package branch;

/**
 * Injector of BranchDetailsSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface CategoriesShared {
}
