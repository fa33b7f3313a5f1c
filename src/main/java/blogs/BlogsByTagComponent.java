package blogs;

/**
 * Injector of BlogsByTagFragment, as Hilt generates it; the fragment component implements it.
 */
public interface BlogsByTagComponent {
}
