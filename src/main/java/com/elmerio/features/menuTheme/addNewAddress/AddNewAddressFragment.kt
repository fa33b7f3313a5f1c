/*
 * Lets the user pick an address position by moving a map, where a marker is redrawn at the camera
 * centre each time the camera stops. The camera starts at the branch argument's coordinates, or
 * else at the device's last known location when the permission flag is set. A search event opens
 * Places Autocomplete, and a chosen place moves the camera. Confirming opens the name sheet, and
 * the later add or update action posts the "add_new_location" result, dismisses the sheet and pops
 * this screen. The MapView's lifecycle is forwarded by hand from this fragment's callbacks.
 */
package com.elmerio.features.menuTheme.addNewAddress

import app.network.ButtonAction
import app.network.FragmentAction
import app.network.GridBinding as ScreenName
import app.network.ScreenEvent as ScreenViewAction
import app.address.listeners.OnAddNewAddress as OnAddNewAddressEvent
import address.OnSearchLocationEvent
import app.address.listeners.OnUpdateMyAddress as OnUpdateMyAddressEvent
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.elmerio.bases.BaseFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseMapLocationButtonBinding as FragmentAddNewAddressBinding
import app.address.listeners.LocationAndNameHandler
import drawables.createGradientDrawable
import javax.inject.Inject
import extensions.getWord
import utils.UiUtils

@AndroidEntryPoint
class AddNewAddressFragment() :
    Hilt_AddNewAddressFragment<FragmentAddNewAddressBinding, AddNewAddressViewModel>(),
    OnMapReadyCallback {

    @Inject
    lateinit var languageWords: LanguageWords
    override val viewModel by viewModels<AddNewAddressViewModel>()
    private var googleMap: GoogleMap? = null
    /**
     * Read lazily from the arguments and null when absent; its lat/lng, when both are set, choose
     * the starting camera position.
     */
    val branch by lazy { arguments?.getParcelable<Branch>("branch") }
    /**
     * Created on first use, which needs an attached activity because of requireActivity().
     */
    private val fusedLocationClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(
            requireActivity()
        )
    }
    /**
     * Holds the marker drawn last, so the next updateMarker can remove it and keep one pin on the
     * map.
     */
    var previousMarker: Marker? = null
    private var marker: Marker? = null
    /**
     * Copied from the "isHavePermissions" argument in onCreate; it switches the my-location layer
     * and the last-location fallback.
     */
    private var hasLocationPermission = false
    /**
     * The MapView's first resume comes from onFirstViewCreated, so onResume forwards only after an
     * onPause has set this flag.
     */
    private var isMapPaused = false
    @Inject
    lateinit var appSetting: AppSetting
    /**
     * Kept so returnResult can dismiss the sheet that is showing; each confirm click replaces it.
     */
    private var addAddressNameSheet: AddAddressNameSheetFragment? =
        null

    override fun onStart() {
        super.onStart()
        sendAction(ScreenViewAction(ScreenName.AddNewAddress), false)
    }

    override fun onResume() {
        super.onResume()
        // Resumes the map only after a real pause, never on the first resume.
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

    /**
     * Update Marker
     **/
    private fun updateMarker() {
        // Uses the camera target, which is the map centre; nothing happens before the map is ready
        // or once the fragment has no context.
        googleMap?.cameraPosition?.target?.let { latLng ->
            context?.let {
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(latLng.latitude, latLng.longitude))
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker())
                // Centres the icon on the point instead of anchoring it at its bottom edge.
                markerOptions.anchor(0.5f, 0.5f)
                // The new marker is added before the old one is removed: on the first call
                // previousMarker is null, and on the second call pin B is added, A is removed, and
                // B becomes previousMarker.
                marker = googleMap?.addMarker(markerOptions)
                previousMarker?.remove()
                previousMarker = marker
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API refuses registration once
     * the fragment is started. A cancelled result, or a place without a location, leaves the map
     * as it is.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                Autocomplete.getPlaceFromIntent(data)
                    .let { place ->
                        place.location?.let { latLng ->
                            moveCamera(latLng.latitude, latLng.longitude)
                        }
                    }
            }
        }

    /**
     *
     * This function is used to move the camera to the specified latitude and longitude coordinates on a Google Map.
     *
     * @param latitude The latitude of the location to move the camera to.
     * @param longitude The longitude of the location to move the camera to.
     * */
    fun moveCamera(latitude: Double, longitude: Double) {
        // Zoom level 14. The marker is redrawn directly because onMapReady calls this before the
        // idle listener is set.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 14f))
        updateMarker()
    }

    /**
     * This function is called When the Google Map is ready to use.
     *
     * **/
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Enabling the my-location layer needs location permission, which is taken on trust from
        // the argument flag.
        googleMap.isMyLocationEnabled = hasLocationPermission

        // Branch coordinates win over the device location. A null lastLocation, meaning no known
        // fix, leaves the default camera.
        if (branch?.lat != null && branch?.lng != null) {
            moveCamera(branch!!.lat!!, branch!!.lng!!)
        } else if (hasLocationPermission) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) moveCamera(location.latitude, location.longitude)
            }
        }

        // Each time the camera stops, the pin jumps to the new centre, so dragging the map moves
        // the chosen point.
        googleMap.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener { updateMarker() })
    }

    /**
     * Handles fragment actions.
     *
     * @param action The action to handle.
     */
    override fun handleAction(action: FragmentAction) {
        // Loading state is shown on the confirm button; an add event sends isNew true and an
        // update event sends false.
        if (action is ButtonAction) binding?.btnSelectLocation?.setLoading(action.isLoading, true)
        else if (action is OnAddNewAddressEvent) returnResult(action.address, true)
        else if (action is OnUpdateMyAddressEvent) returnResult(action.address, false)
        else if (action is OnSearchLocationEvent) {
            // Places is set up in onCreate only when an API key exists, so without one the search
            // does nothing. Of the fields requested, only LOCATION is read by the launcher.
            if (Places.isInitialized()) {
                locationLauncher.launch(
                    Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.OVERLAY,
                        listOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION)
                    ).build(requireContext())
                )
            }
        }
    }


    /**
     * Sends the result of a fragment operation back to the parent fragment manager.
     */
    private fun returnResult(
        branch: Branch, isNew: Boolean
    ) = setFragmentResult(
        "add_new_location",
        bundleOf(
            "isNewAddress" to isNew,
            "data" to branch
        )
    ).also {
        // The sheet is dismissed before this screen is popped, so it does not stay above the
        // previous screen.
        addAddressNameSheet?.dismiss()
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments count as no permission.
        hasLocationPermission = arguments?.getBoolean("isHavePermissions") ?: false
        val apiKey = appSetting.services?.googleMaps?.apiKey

        // An empty or missing key skips initialisation, which disables search.
        if (!apiKey.isNullOrEmpty()) Places.initializeWithNewPlacesApiEnabled(requireContext(), apiKey)

        // Listens on the grandparent's fragment manager while this fragment is alive. "isCanceled"
        // pops this screen; otherwise a non-zero "buttonId" clicks the view with that id in this
        // layout, and 0 or a missing id is ignored.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation", this) { _, data ->
            if (data.getBoolean("isCanceled")) {
                findNavController().popBackStack()
            } else {
                data.getInt("buttonId", 0).takeIf { it != 0 }
                    ?.let { binding?.root?.findViewById<View>(it)?.performClick() }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddNewAddressBinding {
        return FragmentAddNewAddressBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {
        binding?.let { mapView ->

            mapView.mapView.onCreate(null)
            mapView.mapView.onResume()
            // Calls onMapReady once the map has loaded.
            mapView.mapView.getMapAsync(this)

            // The button gets 8dp rounded corners and a white fill, which is replaced by the
            // primary colour only when that colour is non-zero.
            val radius = UiUtils.dpToPx(8f)
            val color = UiUtils.primaryColor()
            val background = createGradientDrawable(0, 0, radius.toFloat(), Color.WHITE)
            if (color != 0) background.setColor(ColorStateList.valueOf(color))
            mapView.btnSelectLocation.background = background
            // A missing translation leaves the button text empty.
            mapView.btnSelectLocation.text = languageWords.getWord("confirm_address").orEmpty()
            mapView.btnSelectLocation.setOnClickListener {
                // The name entered is saved with the pin's position (LocationAndNameHandler 1).
                addAddressNameSheet = AddAddressNameSheetFragment(LocationAndNameHandler(this, 1)).apply {
                    show(
                        this@AddNewAddressFragment.childFragmentManager, "add_address_name"
                    )
                }
            }
        }
    }

}
