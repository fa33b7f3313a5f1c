/*
 * Activity-retained Hilt component. It owns one retained lifecycle object and hands out builders
 * for the activity-level ViewModelFactoryComponent. Each component those builders create shares
 * this retained component and the application component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Captured by the anonymous builder below, where this would refer to the builder instead of
     * the component.
     */
    public final ActivityRetainedComponent self = this;
    public final ApplicationComponentImpl singletonComponent;
    /**
     * Wrapped in DoubleCheck, so the first get creates the RetainedLifecycleImpl and every later
     * get returns that same object.
     */
    public Provider componentProvider;

    public ActivityRetainedComponent(ApplicationComponentImpl applicationComponent) {
        this.singletonComponent = applicationComponent;
        this.componentProvider = DoubleCheck.provider(new ComponentProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) componentProvider.get();
    }

    /**
     * Builds the activity's component; the activity itself is not kept.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Creates a new activity component on every build, each pointing back to this
                // retained component through self.
                return new ViewModelFactoryComponent(singletonComponent, self);
            }
        };
    }
}
