package app.di;

import inject.Provider;

import scope.RetainedLifecycle;

/**
 * Every get() makes a new RetainedLifecycle; caching comes only from the wrapper that holds this
 * provider.
 */
public final class ComponentProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
