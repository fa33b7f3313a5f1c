package builder;

/**
 * Entry point of the singleton component, as Hilt generates it; ApplicationComponentImpl implements it.
 */
public interface ViewModelComponentBuilder {
}
