/*
 * Service-level Hilt component that implements the injector and entry-point interfaces services
 * are injected through. It keeps a reference to the application component. Unlike the activity
 * chain, it sits directly under the application component with no retained component between them.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent implements agate.Injector,
        agate.EntryPoint, amber.Injector,
        amber.EntryPoint, amber.Binder,
        amber.Accessor, basalt.Injector,
        basalt.EntryPoint, beryl.Injector,
        beryl.EntryPoint, beryl.Binder,
        cobalt.Injector, cobalt.EntryPoint,
        coral.Injector, flint.Injector,
        flint.EntryPoint, garnet.Injector,
        granite.Injector, jade.Injector,
        jasper.Injector, marble.Injector,
        marble.EntryPoint, onyx.Injector,
        onyx.EntryPoint, onyx.Binder,
        onyx.Accessor, onyx.Bridge,
        opal.Injector, quartz.Injector,
        quartz.EntryPoint, topaz.Injector,
        topaz.EntryPoint,
        GeneratedComponent {
    /**
     * Its only state: the application component passed in at construction.
     */
    public final ApplicationComponentImpl singletonComponent;

    public ServiceComponent(ApplicationComponentImpl applicationComponent) {
        this.singletonComponent = applicationComponent;
    }
}
