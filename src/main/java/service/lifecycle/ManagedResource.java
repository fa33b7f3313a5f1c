/*
 * Combines Closeable with lifecycle observation: once added as an observer to a lifecycle, the
 * ON_DESTROY annotation makes that event call close, and the override drops Closeable's
 * IOException.
 */
package service.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface ManagedResource extends Closeable, LifecycleObserver, OptionalModuleApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
