package events;

/**
 * Injector of EditOrRemoverBranchBottomSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface EditOrRemoveEvent {
}
