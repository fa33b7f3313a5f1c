package brandlist;

/**
 * Injector of BrandsFragment, as Hilt generates it; the fragment component implements it.
 */
public interface BrandsComponent {
}
