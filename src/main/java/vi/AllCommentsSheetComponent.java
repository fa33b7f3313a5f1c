package vi;

/**
 * Injector of AllCommentsSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface AllCommentsSheetComponent {
}
