package app.oblatec.args;

/**
 * Injector of OblaTecFragment, as Hilt generates it; the fragment component implements it.
 */
public interface OblaTecFragmentComponent {
}
