/*
 * Implements Hilt's ViewModelComponentBuilder so that each view model request gets a new
 * ViewModelProviders built from the application and activity-retained components. The saved state
 * handle and lifecycle setters return this without keeping their argument, so build() only ever
 * passes on the two components and classSet.
 */
package factories;

import androidx.lifecycle.SavedStateHandle;
import app.di.ActivityRetainedComponent;
import app.di.ApplicationComponentImpl;
import app.di.ViewModelProviders;
import collect.ClassSet;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view model component that Hilt's factory asks for each new view model; every view
 * model is made by the provider of its class's index in {@link #classSet}.
 */
public final class FactoryProvider implements ViewModelComponentBuilder {
    public final ApplicationComponentImpl singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Public and mutable: it is set from outside after construction and read at every build(). A
     * later assignment therefore reaches only providers built afterwards, and a null classSet is
     * copied as null.
     */
    public ClassSet classSet;

    public FactoryProvider(ApplicationComponentImpl singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        ViewModelProviders providers = new ViewModelProviders(singletonComponent, activityRetainedComponent);
        providers.classSet = classSet;
        return providers;
    }
}
