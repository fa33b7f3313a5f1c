package app.address.listeners;

/**
 * Injector of AddAddressNameSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface AddAddressNameSheetComponent {
}
