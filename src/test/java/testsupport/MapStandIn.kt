/*
 * Builds a GoogleMap for tests from dynamic proxies of Play services' delegate interfaces, which
 * GoogleMap and the factories call through. The init block installs proxies as
 * CameraUpdateFactory's and BitmapDescriptorFactory's delegates. It then wraps a map delegate
 * whose answers read and write this class's fields. marker hands out a proxy for each placed
 * marker, renderer builds every proxy, and zero supplies defaults for unanswered primitive
 * returns.
 */
package testsupport

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The map is drawn by Play services' renderer, which Robolectric has not, so a MapView never hands
 * out its GoogleMap. This stand-in is a GoogleMap whose renderer keeps only what the app's code
 * reads back: the camera's target, the markers, the my-location switch and the camera-idle listener
 * the code registers. Hand [map] to the screen's onMapReady (the callback it gives getMapAsync);
 * [pan] moves the camera as a user's drag does and ends it as the map does (camera idle).
 */
class MapStandIn {
    /**
     * Written only by camera moves and pan; it starts at 0,0.
     */
    var target = LatLng(0.0, 0.0)
        private set
    var myLocationEnabled = false
        private set
    /**
     * Positions of markers added and not yet removed. Equal positions may repeat, and a removal
     * takes out the first equal one.
     */
    val markers = mutableListOf<LatLng>()
    /**
     * The last listener the app set; setting null clears it.
     */
    private var idleListener: zzp? = null

    val map: GoogleMap

    init {
        // A camera update carries the point it moves to; a marker icon is a plain token.
        CameraUpdateFactory.zza(renderer(ICameraUpdateFactoryDelegate::class.java) { _, args -> ObjectWrapper.wrap<Any>(args?.firstOrNull { it is LatLng } ?: Any()) })
        BitmapDescriptorFactory.zza(renderer(zzi::class.java) { _, _ -> ObjectWrapper.wrap<Any>(Any()) })
        map = GoogleMap(renderer(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "getCameraPosition" -> CameraPosition(target, 14f, 0f, 0f)
                "moveCamera", "animateCamera" -> (ObjectWrapper.unwrap<Any>(args!![0] as IObjectWrapper) as? LatLng)?.let { target = it; null }
                "setMyLocationEnabled" -> { myLocationEnabled = args!![0] as Boolean; null }
                "setOnCameraIdleListener" -> { idleListener = args!![0] as zzp?; null }
                "addMarker" -> marker((args!![0] as MarkerOptions).position)
                "getUiSettings" -> renderer(IUiSettingsDelegate::class.java) { _, _ -> null }
                else -> null
            }
        })
    }

    /** The user drags the map so that its centre is [to]; the map then reports the camera idle. */
    fun pan(to: LatLng) {
        // target is set before the listener runs, so a getCameraPosition call inside it reads the
        // new centre.
        target = to
        idleListener?.zzb()
    }

    private fun marker(position: LatLng): zzah {
        markers += position
        return renderer(zzah::class.java) { method, _ ->
            when {
                // Any marker method that returns a LatLng gets the marker's position.
                method.returnType == LatLng::class.java -> position
                // A call to zzo drops this position from markers. Remove's Boolean is discarded
                // for a void method.
                method.name == "zzo" -> markers.remove(position)
                else -> null
            }
        }
    }

    /** An [type] whose calls [answer] handles; calls it leaves unanswered get their type's zero. */
    private fun <T> renderer(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> type.simpleName
                else -> answer(method, args)?.takeIf { method.returnType != Void.TYPE } ?: zero(method.returnType)
            }
        })

    /**
     * Reference types get null.
     */
    private fun zero(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        else -> null
    }
}
