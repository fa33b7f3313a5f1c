/*
 * Shows the signed-in shopper's notifications as a paged list and marks one read when it is
 * tapped. setupViews wires the list, the pull-to-refresh and the tap handler, then asks the view
 * model for data. The answers come back through handleAction, where a ButtonAction drives the
 * refresh spinner and a ValueWrapperSuccessAlt carries the PagingData the adapter shows.
 */
package com.elmerio.features.store.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentNotificationsBinding
import app.network.ButtonAction
import app.network.FragmentAction
import app.notification.ui.NotificationOrderAdapter
import callbacks.RefreshHandler
import com.elmerio.models.Notification
import dagger.hilt.android.AndroidEntryPoint
import data.storage.UserSession
import ik.ValueWrapperSuccessAlt
import javax.inject.Inject

/**
 * The shopper's notifications, page by page (tab nav_notifications, or the settings' and the store
 * header's notifications action); a tapped notification is marked read.
 */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<FragmentNotificationsBinding, NotificationsViewModel>() {

    @Inject
    lateinit var userShared: UserSession

    override val viewModel: NotificationsViewModel by viewModels()

    private val adapter = NotificationOrderAdapter(0)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNotificationsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            swipeRefresh.setOnRefreshListener(RefreshHandler(14, this@NotificationsFragment, this))
        }
        // Items reach the handler as Any, hence the cast; a notification whose id is null sends
        // nothing.
        adapter.setOnItemClick { notification -> (notification as Notification).id?.let { viewModel.readNotification(it) } }
        // When signed out, no page is requested and the list stays empty.
        if (userShared.isLoggedIn()) {
            viewModel.loadNotifications()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleAction(action: FragmentAction) {
        // Paging data is submitted against the view's lifecycle, so it stops with the view; the
        // cast is unchecked because the wrapper's type argument is erased.
        when (action) {
            is ButtonAction -> binding?.swipeRefresh?.isRefreshing = action.isLoading
            is ValueWrapperSuccessAlt<*> -> action.value?.let { adapter.submitData(viewLifecycleOwner.lifecycle, it as PagingData<Any>) }
        }
    }
}
