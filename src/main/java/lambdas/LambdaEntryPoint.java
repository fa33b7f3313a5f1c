package lambdas;

/**
 * Injector of HostBranchesFragment, as Hilt generates it; the fragment component implements it.
 */
public interface LambdaEntryPoint {
}
