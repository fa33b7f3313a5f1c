package uh;

/**
 * Injector of ForceUpdateMobileNumberSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface ForceUpdateMobileNumberSheetComponent {
}
