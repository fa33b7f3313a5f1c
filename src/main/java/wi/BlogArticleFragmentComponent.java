package wi;

/**
 * Injector of BlogArticleFragment, as Hilt generates it; the fragment component implements it.
 */
public interface BlogArticleFragmentComponent {
}
