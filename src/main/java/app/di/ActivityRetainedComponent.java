package app.di;

import caching.DoubleCheckProvider;
import component.GeneratedComponent;
import inject.Provider;

public final class ActivityRetainedComponent implements retained.RetainedComponent,
        dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.d_2, GeneratedComponent {
    public final ActivityRetainedComponent self = this;
    public final ApplicationComponentImpl singletonComponent;
    public Provider componentProvider;

    public ActivityRetainedComponent(ApplicationComponentImpl applicationComponent) {
        this.singletonComponent = applicationComponent;
        // Wrapped so that repeated get() calls share one RetainedLifecycle for the life of this
        // component.
        this.componentProvider = DoubleCheckProvider.wrap(new ComponentProvider());
    }
}
