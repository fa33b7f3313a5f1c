package events;

/**
 * Injector of BranchesFragment, as Hilt generates it; the fragment component implements it.
 */
public interface BranchesInjector {
}
