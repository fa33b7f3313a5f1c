/*
 * Feeds the notifications screen from the store repository: paged notifications go out as
 * dispatched wrappers, and a mark-read request is fired with an empty success handler, so its
 * reply is ignored.
 */
package com.elmerio.features.store.notifications

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ik.ValueWrapperSuccessAlt
import repository.DeepLinkRepository
import repository.ProductsRepository
import javax.inject.Inject

/**
 * View model of the notifications screen; SwitchingProvider builds it with its repositories.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val storeRepository: DeepLinkRepository,
    val productsRepository: ProductsRepository,
) : BaseViewModel() {

    /** Loads the notifications page by page; the screen gets them as a ValueWrapperSuccessAlt. */
    fun loadNotifications() = collectPagingData(storeRepository.fetchNotifications()) {
        // The fragment's handleAction matches this wrapper by type and hands its PagingData to the
        // adapter.
        dispatchDelegate(ValueWrapperSuccessAlt(it))
    }

    /** Marks the notification [id] read at the store. */
    fun readNotification(id: Long) = launchFlow(storeRepository.markNotificationRead(id.toString()), {})
}
