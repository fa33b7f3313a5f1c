package onyx;

/**
 * Entry point interface of one injected class, as Hilt generates it; the component in app.di that lists it implements it.
 */
public interface EntryPoint {
}
