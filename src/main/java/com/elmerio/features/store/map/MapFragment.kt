/*
 * Shows a Google map in a bottom sheet where a marker follows the camera centre, so the user picks
 * a spot by panning. The first view setup requests location permissions, and their result starts
 * the MapView and its async load. onMapReady then centres on the argument location, or on a fixed
 * fallback. When the location flags support, a Places autocomplete search also recentres the
 * camera. Read-only mode hides confirm, turns off my-location and stops the marker following the
 * camera. updateAddressFromLocation joins geocoded parts into one string for onAddressResolved.
 */
package com.elmerio.features.store.map

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.badrsystems.lahmetak.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.MapLocation

import app.databinding.FragmentMapBinding

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<FragmentMapBinding, EmptyViewModel>(), OnMapReadyCallback {
    override val viewModel: EmptyViewModel by viewModels()

    @Inject
    lateinit var settings: AppSetting

    @Inject
    lateinit var languageWords: LanguageWords
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    private val initialLocationLazy =
        lazy { arguments?.getParcelable<MapLocation>("location") }
    private val readOnlyLazy =
        lazy { arguments?.getBoolean("read_only") ?: false }

    /**
     * LazyThreadSafetyMode.NONE skips locking; the key is read only in onFirstViewCreated. A null
     * or empty key leaves Places uninitialized.
     */
    private val apiKeyLazy = lazy(LazyThreadSafetyMode.NONE) { settings.services?.googleMaps?.apiKey }

    private val placeSelectionListener =
        object : PlaceSelectionListener {
            // Search errors are ignored, and a place without coordinates leaves the camera where
            // it is.
            override fun onError(status: Status) {}
            override fun onPlaceSelected(place: Place) {
                val location = place.location
                if (location != null) {
                    centerMapOn(this@MapFragment, location)
                }
            }
        }

    var googleMap: GoogleMap? = null
    /**
     * This is set in initMapView before getMapAsync, so onMapReady always sees the permission
     * outcome.
     */
    private var myLocationEnabled = false
    private var currentMarker: Marker? = null
    private var newMarker: Marker? = null
    var onAddressResolved: ((String, LatLng) -> Unit)? = null
    var address = ""
    /**
     * initMapView resumes the MapView itself the first time. onResume therefore forwards only
     * after onPause, which avoids a double resume.
     */
    private var isMapPaused = false

    /**
     * The map starts whether or not permission was granted. My-location is enabled if either
     * permission, coarse or fine, was granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        initMapView(result.values.any { it })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMapBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        if (isMapPaused) {
            binding?.mapView?.onResume()
            isMapPaused = false
        }
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        isMapPaused = true
        super.onPause()
    }

    override fun onDestroy() {
        binding?.mapView?.onDestroy()
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onFirstViewCreated() {
        if (!isReadOnly) {
            setExpandedOnShow()
            setCollapsedOnShow()
        }

        if (isReadOnly) {
            binding?.confirmButton?.visibility = View.GONE
        }

        apiKeyLazy.value?.takeIf { it.isNotEmpty() }?.let {
            Places.initializeWithNewPlacesApiEnabled(requireContext(), it)
        }

        binding?.confirmButton?.apply {
            // The permission request is made only when the binding exists, and without its result
            // the map never starts.
            permissionLauncher.launch(locationPermissions)
            text = languageWords.pages.checkout["confirm_address"]
            // Confirming only closes the sheet. The address reaches the caller separately through
            // onAddressResolved.
            setOnClickListener { dismiss() }
        }

        if (initialLocationLazy.value?.isSupportLocationPlaces == true) {
            binding?.searchContainer?.visibility = View.VISIBLE
            (childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment).apply {
                view?.setBackgroundColor(Color.WHITE)
                // LOCATION must stay among the requested fields, because onPlaceSelected moves the
                // camera only when place.location is non-null.
                setPlaceFields(listOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION))
                setOnPlaceSelectedListener(placeSelectionListener)
                setActivityMode(AutocompleteActivityMode.OVERLAY)
            }
        }
    }

    val isReadOnly: Boolean
        get() = readOnlyLazy.value

    private fun getInitialLatLng(): LatLng? {
        val location = initialLocationLazy.value
        // Both coordinates are required. A location with only one falls back to the default
        // centre.
        if (location?.lat != null && location.lng != null) return LatLng(location.lat!!, location.lng!!)
        return null
    }

    fun initMapView(enableMyLocation: Boolean) {
        if (binding?.mapView?.isActivated == true) return
        myLocationEnabled = enableMyLocation
        binding?.mapView?.onCreate(null)
        binding?.mapView?.onResume()
        binding?.mapView?.getMapAsync(this)
    }

    fun updateMarker() {
        googleMap?.cameraPosition?.target?.let {
            // The new marker is added before the old one is removed, so exactly one marker stays
            // at the camera centre. With no map or no target, nothing changes.
            newMarker = googleMap?.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)).icon(BitmapDescriptorFactory.defaultMarker()))
            currentMarker?.remove()
            currentMarker = newMarker
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.uiSettings.isMyLocationButtonEnabled = true
        this.googleMap?.isMyLocationEnabled = !isReadOnly && myLocationEnabled
        val initialLocation = getInitialLatLng()
        if (initialLocation != null) {
            centerMapOn(this, initialLocation)
        } else {
            val saudiArabiaIhram = LatLng(24.1033273, 46.0391843)
            centerMapOn(this, saudiArabiaIhram)
        }

        if (!isReadOnly) {
            // Each camera move re-places the marker. On read-only maps, the marker stays where
            // centring put it.
            this.googleMap?.setOnCameraMoveListener {
                updateMarker()
            }
        }
    }

    private fun centerMapOn(mapFragment: MapFragment, position: LatLng) {
        // moveCamera applies at once at zoom 17, so the marker is placed immediately rather than
        // on the next camera move.
        mapFragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f))
        mapFragment.updateMarker()
    }

    fun updateAddressFromLocation(addresses: List<Address>, latLng: LatLng) {
        if (addresses.isNotEmpty()) {
            // Only the first geocoder result is used. An empty list keeps the previous address and
            // skips onAddressResolved.
            val fetchedAddress = addresses[0]
            val addressText = StringBuilder()

            // maxAddressLineIndex is the last valid index, so the range includes it and every
            // address line is considered.
            for (i in 0..fetchedAddress.maxAddressLineIndex) {
                if (fetchedAddress.getAddressLine(i).isNullOrEmpty().not()) {
                    addressText.append(fetchedAddress.getAddressLine(i)).append(",")
                }
            }

            // Address lines and subAdminArea get "," while the other parts get ", ", and the last
            // part keeps its separator unless it is the postal code. For lines "A" and "B" plus
            // locality "C", the result is "A,B,C, ".
            if (fetchedAddress.premises.isNullOrEmpty().not()) {
                addressText.append(fetchedAddress.premises).append(", ")
            }

            if (fetchedAddress.subAdminArea.isNullOrEmpty().not()) {
                addressText.append(fetchedAddress.subAdminArea).append(",")
            }

            if (fetchedAddress.locality.isNullOrEmpty().not()) {
                addressText.append(fetchedAddress.locality).append(", ")
            }

            if (fetchedAddress.adminArea.isNullOrEmpty().not()) {
                addressText.append(fetchedAddress.adminArea).append(", ")
            }

            if (fetchedAddress.countryName.isNullOrEmpty().not()) {
                addressText.append(fetchedAddress.countryName).append(", ")
            }

            if (fetchedAddress.postalCode.isNullOrEmpty().not()) {
                addressText.append(fetchedAddress.postalCode)
            }
            address = addressText.toString()

            // The callback runs on the main thread inside the lifecycle scope, so it is cancelled
            // if that scope ends first.
            lifecycleScope.launch(Dispatchers.Main) {
                onAddressResolved?.invoke(address, latLng)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
