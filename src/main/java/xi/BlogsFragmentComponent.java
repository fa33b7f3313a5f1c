package xi;

/**
 * Injector of BlogsFragment, as Hilt generates it; the fragment component implements it.
 */
public interface BlogsFragmentComponent {
}
