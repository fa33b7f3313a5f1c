/*
 * Pairs the given ServiceConfig with a public map that starts empty; both references are final and
 * set only here.
 */
package app.holder;

import android.content.Context;

import java.util.HashMap;

import config.ServiceConfig;

public final class ServiceHolder {
    public final HashMap cache = new HashMap<>();
    public final ServiceConfig config;

    public ServiceHolder(Context context, ServiceConfig config) {
        this.config = config;
    }
}
