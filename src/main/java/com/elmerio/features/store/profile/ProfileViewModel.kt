/*
 * Loads and saves the signed-in user's profile through AuthRepository. Results go back to the
 * fragment as actions through launchFlow and dispatchDelegate. Saving builds a multipart form of
 * text fields plus an optional avatar, which comes from a File when one is given and is otherwise
 * read from a content URI. Account deletion ends in a Logout action.
 */
package com.elmerio.features.store.profile

import android.net.Uri
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.User
import com.elmerio.features.mainActivity.actions.Logout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import profile.UserUpdated
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import profile.ProfileLoadHandler
import repository.AuthRepository
import data.storage.UserSession
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userShared: UserSession
) : BaseViewModel() {

    fun loadUser(retry: Boolean) {
        when {
            // While logged out nothing is requested, so no UserLoaded arrives and the form keeps
            // its defaults.
            userShared.isLoggedIn() -> launchFlow(authRepository.fetchUser(retry),
                ProfileLoadHandler(this))
            else -> Unit
        }
    }

    /** Deletes the account; once the store confirms, the user is logged out ([Logout]). */
    fun deleteAccount() {
        launchFlow(authRepository.deleteAccount(), { dispatchDelegate(Logout(false)) })
    }

    /** Saves the profile form: names, birthday, gender and, when one was picked, the avatar. */
    fun updateUser(
        firstName: String,
        lastName: String,
        imageFile: File?,
        imagePath: String?,
        birthday: String,
        gender: User.GenderType
    ) {
        val parts = arrayListOf(
            MultipartBody.Part.createFormData("first_name", firstName),
            MultipartBody.Part.createFormData("last_name", lastName),
            MultipartBody.Part.createFormData("birthday", birthday),
            MultipartBody.Part.createFormData("gender", gender.name.lowercase()),
        )
        // A File takes precedence over a path. With neither, or with an unreadable URI, the form
        // goes out without an avatar.
        when {
            imageFile != null -> parts.add(
                MultipartBody.Part.createFormData("avatar", imageFile.name, imageFile.asRequestBody("image/*".toMediaType()))
            )
            imagePath != null -> avatarPart(Uri.parse(imagePath))?.let { parts.add(it) }
        }
        sendProfile(parts)
    }

    private fun sendProfile(parts: List<MultipartBody.Part>) {
        // UserUpdated is dispatched only when the response carries data; otherwise the form is not
        // refilled.
        launchFlow(authRepository.updateUser(parts), { response ->
            response.data?.let { dispatchDelegate(UserUpdated(it)) }
        })
    }

    /** The image at [uri] as the "avatar" form part, or null when it can't be read. */
    private fun avatarPart(uri: Uri): MultipartBody.Part? {
        // Reads the whole image into memory, and use closes the stream even if reading throws. A
        // null stream returns null.
        val bytes = userShared.context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        // The file name is always "avatar.jpg", whatever format the picked image has.
        return MultipartBody.Part.createFormData("avatar", "avatar.jpg", bytes.toRequestBody("image/*".toMediaType()))
    }
}
