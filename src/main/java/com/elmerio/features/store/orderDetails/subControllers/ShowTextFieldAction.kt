package com.elmerio.features.store.orderDetails.subControllers

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** Tells the host screen to show or hide its text field. */
@Parcelize
data class ShowTextFieldAction(val isShow: Boolean) : FragmentAction
