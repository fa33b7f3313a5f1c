/*
 * Hilt view model component that maps each view model class to the provider that creates it. It
 * holds 43 SwitchingProviders, each built with the application component and its own index. It
 * also holds a ClassSet of class names, which must be assigned before getHiltViewModelMap is
 * called. That method pairs the i-th name with the i-th provider and exposes the result keyed by
 * class. The assisted map is always empty.
 */
package app.di;

import collect.ClassSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ViewModelProviders implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /** The view model class names, in the order of the providers below. */
    public ClassSet classSet;

    /**
     * Provider N is built with index N, so its field number, its index and its slot in
     * getHiltViewModelMap all agree; adding a provider needs all three kept in step.
     */
    public SwitchingProvider provider0;
    public SwitchingProvider provider1;
    public SwitchingProvider provider2;
    public SwitchingProvider provider3;
    public SwitchingProvider provider4;
    public SwitchingProvider provider5;
    public SwitchingProvider provider6;
    public SwitchingProvider provider7;
    public SwitchingProvider provider8;
    public SwitchingProvider provider9;
    public SwitchingProvider provider10;
    public SwitchingProvider provider11;
    public SwitchingProvider provider12;
    public SwitchingProvider provider13;
    public SwitchingProvider provider14;
    public SwitchingProvider provider15;
    public SwitchingProvider provider16;
    public SwitchingProvider provider17;
    public SwitchingProvider provider18;
    public SwitchingProvider provider19;
    public SwitchingProvider provider20;
    public SwitchingProvider provider21;
    public SwitchingProvider provider22;
    public SwitchingProvider provider23;
    public SwitchingProvider provider24;
    public SwitchingProvider provider25;
    public SwitchingProvider provider26;
    public SwitchingProvider provider27;
    public SwitchingProvider provider28;
    public SwitchingProvider provider29;
    public SwitchingProvider provider30;
    public SwitchingProvider provider31;
    public SwitchingProvider provider32;
    public SwitchingProvider provider33;
    public SwitchingProvider provider34;
    public SwitchingProvider provider35;
    public SwitchingProvider provider36;
    public SwitchingProvider provider37;
    public SwitchingProvider provider38;
    public SwitchingProvider provider39;
    public SwitchingProvider provider40;
    public SwitchingProvider provider41;
    public SwitchingProvider provider42;

    /**
     * Every provider shares the application component and differs from the others only by index.
     */
    public ViewModelProviders(ApplicationComponentImpl applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
       this.provider0= new SwitchingProvider(applicationComponent,0);
       this.provider1= new SwitchingProvider(applicationComponent,1);
       this.provider2= new SwitchingProvider(applicationComponent,2);
       this.provider3= new SwitchingProvider(applicationComponent,3);
       this.provider4= new SwitchingProvider(applicationComponent,4);
       this.provider5= new SwitchingProvider(applicationComponent,5);
       this.provider6= new SwitchingProvider(applicationComponent,6);
       this.provider7= new SwitchingProvider(applicationComponent,7);
       this.provider8= new SwitchingProvider(applicationComponent,8);
       this.provider9= new SwitchingProvider(applicationComponent,9);
       this.provider10= new SwitchingProvider(applicationComponent,10);
       this.provider11= new SwitchingProvider(applicationComponent,11);
       this.provider12= new SwitchingProvider(applicationComponent,12);
       this.provider13= new SwitchingProvider(applicationComponent,13);
       this.provider14= new SwitchingProvider(applicationComponent,14);
       this.provider15= new SwitchingProvider(applicationComponent,15);
       this.provider16= new SwitchingProvider(applicationComponent,16);
       this.provider17= new SwitchingProvider(applicationComponent,17);
       this.provider18= new SwitchingProvider(applicationComponent,18);
       this.provider19= new SwitchingProvider(applicationComponent,19);
       this.provider20= new SwitchingProvider(applicationComponent,20);
       this.provider21= new SwitchingProvider(applicationComponent,21);
       this.provider22= new SwitchingProvider(applicationComponent,22);
       this.provider23= new SwitchingProvider(applicationComponent,23);
       this.provider24= new SwitchingProvider(applicationComponent,24);
       this.provider25= new SwitchingProvider(applicationComponent,25);
       this.provider26= new SwitchingProvider(applicationComponent,26);
       this.provider27= new SwitchingProvider(applicationComponent,27);
       this.provider28= new SwitchingProvider(applicationComponent,28);
       this.provider29= new SwitchingProvider(applicationComponent,29);
       this.provider30= new SwitchingProvider(applicationComponent,30);
       this.provider31= new SwitchingProvider(applicationComponent,31);
       this.provider32= new SwitchingProvider(applicationComponent,32);
       this.provider33= new SwitchingProvider(applicationComponent,33);
       this.provider34= new SwitchingProvider(applicationComponent,34);
       this.provider35= new SwitchingProvider(applicationComponent,35);
       this.provider36= new SwitchingProvider(applicationComponent,36);
       this.provider37= new SwitchingProvider(applicationComponent,37);
       this.provider38= new SwitchingProvider(applicationComponent,38);
       this.provider39= new SwitchingProvider(applicationComponent,39);
       this.provider40= new SwitchingProvider(applicationComponent,40);
       this.provider41= new SwitchingProvider(applicationComponent,41);
       this.provider42= new SwitchingProvider(applicationComponent,42);
    }

    /**
     * Each class name of the set is served by the provider of the same index.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Keyed by class name first; LazyClassKeyMap then presents it as a map keyed by Class,
        // matching names to classes at lookup time.
        Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> byName = new HashMap<>();
        // Puts the fields in an array so the loop can index them; it must list the providers in
        // field order.
        SwitchingProvider[] providers = {
                provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7,
                provider8, provider9, provider10, provider11, provider12, provider13, provider14,
                provider15, provider16, provider17, provider18, provider19, provider20, provider21,
                provider22, provider23, provider24, provider25, provider26, provider27, provider28,
                provider29, provider30, provider31, provider32, provider33, provider34, provider35,
                provider36, provider37, provider38, provider39, provider40, provider41, provider42
        };
        // The loop is bounded by the name count. With more than 43 names, providers[i] throws
        // ArrayIndexOutOfBoundsException; with fewer, the trailing providers go unused. A null
        // classSet fails with NullPointerException, and a name listed twice keeps the later
        // provider.
        for (int i = 0; i < classSet.names.length; i++) {
            SwitchingProvider provider = providers[i];
            // For example, names[2] is served by provider2. The local provider is captured on each
            // pass, so each lambda calls its own provider, and nothing is fetched until the map
            // entry is used.
            byName.put((String) classSet.names[i], () -> (androidx.lifecycle.ViewModel) provider.get());
        }
        return LazyClassKeyMap.of(byName);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Offers no assisted factories, so lookups in this map find nothing.
        return Collections.emptyMap();
    }
}
