package yh;

/**
 * Injector of the intro screen, as Hilt generates it; the fragment component implements it.
 */
public interface IntroFragmentComponent {
}
