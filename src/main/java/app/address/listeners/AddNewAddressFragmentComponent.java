package app.address.listeners;

/**
 * Injector of AddNewAddressFragment, as Hilt generates it; the fragment component implements it.
 */
public interface AddNewAddressFragmentComponent {
}
