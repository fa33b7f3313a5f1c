package session;

/**
 * Injector of SelectColorBottomSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface BranchShared {
}
