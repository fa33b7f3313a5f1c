package com.elmerio.features.mainActivity.actions

import app.network.FragmentAction
import com.elmerio.models.NotificationSound
import kotlinx.parcelize.Parcelize

/** Sent after a sign-in: tells the screens a user logged in, then asks for notifications. */
@Parcelize
data object LoadingState : FragmentAction

/** Asks for the notification permission (Android 13 and later). */
@Parcelize
data object RequestNotificationPermission : FragmentAction

/** A guest asked for something that needs an account: opens the login sheet. */
@Parcelize
data object WishListIds : FragmentAction

/** Opens the delete-account confirmation; confirming logs out. */
@Parcelize
data object DeleteAccount : FragmentAction

/** Clears the session and goes back to the splash of the restaurant or the store theme. */
@Parcelize
data class Logout(val isRestaurant: Boolean) : FragmentAction

/** Creates a notification channel for each sound of the store's schema. */
@Parcelize
data class NotificationSounds(val sounds: ArrayList<NotificationSound>) : FragmentAction
