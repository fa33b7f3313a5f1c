/*
 * Checks membership by comparing a class's name with the stored names, so the listed classes never
 * need to be loaded.
 */
package collect;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Set;

/**
 * The class names of the app's view models, as Hilt's key set of its view model factory: a class
 * is in the set when its name is.
 */
public final class ClassSet extends AbstractMap<Class<?>, Boolean> {
    public static int seed;

    public final Object[] names;

    private ClassSet(Object[] names) {
        this.names = names;
    }

    public static ClassSet of(int size, Object[] names) {
        // copyOf cuts the array to size, or pads it with nulls when size is larger.
        return new ClassSet(Arrays.copyOf(names, size));
    }

    @Override
    public boolean containsKey(Object key) {
        // A key that is not a Class, including null, is never contained.
        return key instanceof Class && Arrays.asList(names).contains(((Class<?>) key).getName());
    }

    @Override
    public Boolean get(Object key) {
        return containsKey(key) ? Boolean.TRUE : null;
    }

    @Override
    public Set<Entry<Class<?>, Boolean>> entrySet() {
        // size, isEmpty and iteration go through entrySet in AbstractMap, so they throw as well.
        throw new UnsupportedOperationException("looked up by class only");
    }
}
