package branddetails;

/**
 * Injector of BrandDetailsFragment, as Hilt generates it; the fragment component implements it.
 */
public interface BrandDetailsComponent {
}
