package cart;

/**
 * Injector of WriteNoteSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface WriteNoteSheetFragment_GeneratedInjector {
}
