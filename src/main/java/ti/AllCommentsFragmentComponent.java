package ti;

/**
 * Injector of AllCommentsFragment, as Hilt generates it; the fragment component implements it.
 */
public interface AllCommentsFragmentComponent {
}
