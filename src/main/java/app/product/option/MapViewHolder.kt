/*
 * Hosts a Google map inside a list row and starts its MapView itself. After getMapAsync delivers
 * the map, onMapReady keeps it in map, turns off the map toolbar and installs a click listener.
 * Until then map is null. marker, destinationMarker, option and the two callbacks are only held
 * here for other code to fill and use.
 */
package app.product.option

import android.os.RemoteException
import androidx.recyclerview.widget.RecyclerView
import data.storage.LanguageWordsPrefs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import app.di.LayoutSize
import utils.LayoutUtils
import app.databinding.SectionMapBinding
import app.store.callbacks.ListenerLambda

public class MapViewHolder public constructor(binding: SectionMapBinding) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
  public final val binding: SectionMapBinding
  public final var map: GoogleMap? = null

  public final var marker: Marker? = null

  public final var destinationMarker: Marker? = null

  public final var option: ProductOption? = null

  public final var timeCallback: ((Long?, Boolean) -> Unit)? = null

  /**
   * Called with the option and its saved place to show it on the map, or with a null place to
   * start choosing one.
   */
  public final var onMapReady: ((ProductOption, ProductOption.OptionValue?) -> Unit)? = null

  init {
    this.binding = binding
    val words: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    binding.root.layoutParams = LayoutUtils.constraintParams(LayoutSize.FILL, LayoutSize.WRAP)
    binding.setLanguageWords(words)
    if (!binding.mapView.isActivated) {
      val mapView = binding.mapView
      // No saved state is passed, and onResume follows at once because nothing else here forwards
      // lifecycle calls to this MapView.
      mapView.onCreate(null)
      mapView.onResume()
      mapView.getMapAsync(this)
    }
  }

  override fun onMapReady(googleMap: GoogleMap) {
    this.map = googleMap
    val settings: UiSettings? = googleMap.uiSettings
    if (settings != null) {
      try {
        settings.setMapToolbarEnabled(false)
      } catch (e: RemoteException) {
        // The checked RemoteException is rethrown as the Maps library's unchecked form, so it
        // escapes onMapReady.
        throw RuntimeRemoteException(e)
      }
    }

    googleMap.setOnMapClickListener(ListenerLambda(this, 9))
  }

  public companion object {
    public const val DEFAULT_POSITION: Int = 0
  }
}
