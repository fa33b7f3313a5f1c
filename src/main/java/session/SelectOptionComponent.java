package session;

/**
 * Injector of SelectOptionBottomSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface SelectOptionComponent {
}
