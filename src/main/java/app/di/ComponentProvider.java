/*
 * Creates a new RetainedLifecycleImpl on each get; ActivityRetainedComponent's DoubleCheck wrapper
 * keeps it to one instance.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
