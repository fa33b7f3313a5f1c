package notifysheet;

/**
 * Injector of NotifyMeSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface NotifyMeSheetInjector {
}
