/*
 * Builds a branch details sheet from the branch passed as an argument, with contact rows, a
 * working-hours list and a small map. onFirstViewCreated reads the branch through a lazy provider,
 * hides each row or section whose data is empty, and fills the rest. When both coordinates exist
 * it starts the embedded map fragment and asks for the map. onMapReady then centers the camera at
 * zoom 17 and adds a marker. The map fragment and map are held in nullable fields, so calls on
 * them are skipped when either is absent.
 */
package com.elmerio.features.menuTheme.branchDetailsSheet

import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import branch.BranchArgumentProvider
import branch.PhoneCallAction
import branch.TelephoneCallAction
import branch.WhatsAppClickAction
import branch.WorkingHoursAdapter
import com.badrsystems.lahmetak.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentBranchDetailsBinding
import extensions.setOnClick
import javax.inject.Inject

/**
 * Implements OnMapReadyCallback so the fragment can pass itself to getMapAsync and receive the map
 * in onMapReady.
 */
@AndroidEntryPoint
class BranchDetailsSheetFragment : Hilt_BranchDetailsSheetFragment<SheetFragmentBranchDetailsBinding, EmptyViewModel>(),
    OnMapReadyCallback {

    override val viewModel: EmptyViewModel by viewModels()
    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null

    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * The provider resolves the branch on the first read of value, and later reads reuse that
     * result, so the checks here and in onMapReady all see the same branch.
     */
    private val branch: Lazy<Branch?> = lazy(BranchArgumentProvider(this))
    private val workingHoursAdapter = WorkingHoursAdapter()

    override fun onFirstViewCreated() {
        // The cast is to a nullable type: if no fragment has the map_view id, mapFragment stays
        // null and the later map calls do nothing.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?

        branch.value?.contacts?.let { contact ->
            if (contact.whatsapp.isNullOrEmpty()) {
                binding?.whatsAppItem?.visibility = View.GONE
            } else {
                binding?.whatsAppItem?.apply {
                    setTitle(contact.whatsapp)
                    setOnClick(WhatsAppClickAction(this, contact))
                }
            }
            // These headings are only labelled when the branch has contacts; with null contacts
            // they keep whatever text the layout gives them.
            binding?.workingHoursHeading?.text = languageWords.getWords("working_hours")
            binding?.contactInformationHeading?.text= languageWords.getWords("contact_information")

            if (contact.phone.isNullOrEmpty()) {
                binding?.phoneItem?.visibility = View.GONE
            } else {
                binding?.phoneItem?.setTitle(contact.phone)
                binding?.phoneItem?.setOnClick(PhoneCallAction(this, contact))
            }
            if (contact.telephone.isNullOrEmpty()) {
                binding?.telephoneItem?.visibility = View.GONE
            } else {
                binding?.telephoneItem?.setTitle(contact.telephone)
                binding?.telephoneItem?.setOnClick(
                    TelephoneCallAction(
                        this,
                        contact
                    )
                )

            }
        }

        // A null or empty hours list hides both the heading and the list.
        if (branch.value?.workingHours.isNullOrEmpty()) {
            binding?.workingHoursHeading?.visibility = View.GONE
            binding?.rvWorkingHours?.visibility = View.GONE
        } else {
            // The items are replaced rather than appended, so running this again does not
            // duplicate rows.
            workingHoursAdapter.items.clear()
            workingHoursAdapter.items.addAll(branch.value?.workingHours ?: ArrayList())
            workingHoursAdapter.notifyDataSetChanged()
            binding?.rvWorkingHours?.apply {
                adapter = workingHoursAdapter
                setItemViewCacheSize(20)
            }
        }
        // Both coordinates are required. If either is null, the map container is hidden and
        // getMapAsync is never called, so onMapReady never runs.
        if (branch.value?.location?.lat != null && branch.value?.location?.lng != null) {
            mapFragment?.onCreate(null)
            mapFragment?.onResume()
            mapFragment?.getMapAsync(this)
        } else {
            binding?.clMap?.visibility = View.GONE
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        try {
            val uiSettings = googleMap?.getUiSettings()
            if (uiSettings != null) {
                uiSettings.setMapToolbarEnabled(false)
            }
        } catch (e: RemoteException) {
            // Wraps the checked RemoteException in the unchecked RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }

        // The same null checks justify the !! reads of lat and lng below.
        if (branch.value?.location?.lat != null && branch.value?.location?.lng != null) {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        branch.value?.location?.lat!!,
                        branch.value?.location?.lng!!
                    ), 17f
                )
            )
            // Marker placed at the camera target after centering on the branch
            val cameraPosition = googleMap?.getCameraPosition()
            val target = cameraPosition?.target
            target?.let {
                googleMap?.addMarker(
                    MarkerOptions().position(LatLng(target.latitude, target.longitude))
                        .icon(BitmapDescriptorFactory.defaultMarker())
                )
            }
        }
    }

    /**
     * Inflates the sheet's layout with attachToParent set to false, so the view is not added to
     * container here.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFragmentBranchDetailsBinding = SheetFragmentBranchDetailsBinding.inflate(inflater, container, false)

}
