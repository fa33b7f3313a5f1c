/*
 * Builds component instances for a container in one of two modes, picked by kind. With kind 0 the
 * delegate is a PlatformInfoKey whose MultiLambda id selects one fact about the running app or
 * device, and the result is a LibraryVersion named traceName with that fact as its version. Any
 * other kind treats the delegate as a Component and runs its provider inside an Android trace
 * section labelled traceName.
 */
package app.libraryinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import androidx.appcompat.widget.l4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.Component;
import components.ComponentProvider;
import lambdas.MultiLambda;

public final class ComponentFactory implements ComponentProvider {

    /**
     * kind and delegate must agree, since each branch casts delegate to a different type and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * For kind 0 this becomes the library name; for any other kind it is only the trace section
     * label.
     */
    public final String traceName;
    public final Object delegate;

    public ComponentFactory(String traceName, int kind, Object thiz) {
        this.kind = kind;
        this.traceName = traceName;
        this.delegate = thiz;
    }

    @Override
    public final Object create(l4_2 container) {
        switch (kind) {
            // kind 0 builds a library version from a platform value; any other kind delegates inside a trace section
            case 0: {
                PlatformInfoKey info = (PlatformInfoKey) delegate;
                Context context = (Context) container.a(Context.class);
                // Stays empty when the chosen lookup finds nothing, which LibraryVersion accepts
                // because it rejects only null.
                String platform = "";
                switch (((MultiLambda) info).id) {
                    default:
                        // Any id other than 19, 20 or 21 reports this app's installer package;
                        // when the package manager returns null, platform stays empty.
                        String possibleNewName =
                                context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (possibleNewName != null) platform = FirebaseCommonRegistrar.a(possibleNewName);
                        break;
                    case 19: {
                        // Ids 19 and 20 turn the target and minimum SDK levels into decimal
                        // strings, leaving platform empty if no ApplicationInfo is returned.
                        ApplicationInfo info1 = context.getApplicationInfo();
                        if (info1 != null) {
                            platform = String.valueOf(info1.targetSdkVersion);
                        }
                        break;
                    }
                    case 20: {
                        ApplicationInfo info2 = context.getApplicationInfo();
                        if (info2 != null) {
                            platform = String.valueOf(info2.minSdkVersion);
                        }
                        break;
                    }
                    case 21:
                        // Features are tested in order and the first match wins, so a device
                        // reporting both television and watch features is "tv"; a device with none
                        // of the four stays empty.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            platform = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            platform = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            platform = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            platform = "embedded";
                        }
                        break;
                }

                return new LibraryVersion(traceName, platform);
            }
            default: {
                Component component = (Component) delegate;
                try {
                    // The finally block ends the section even when the provider throws, keeping
                    // Android's begin and end trace calls paired on this thread.
                    Trace.beginSection(traceName);
                    return component.provider.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }

    }
}
