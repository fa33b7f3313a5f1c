package app.network

import kotlinx.parcelize.Parcelize

/** Shows or hides a screen's loading indicator. */
@Parcelize
data class LoadingState(val loading: Boolean) : FragmentAction

/** Shows or hides the loading state of a screen's button or refresh indicator. */
@Parcelize
data class ButtonAction(val isLoading: Boolean) : FragmentAction

/** Sets the host toolbar's title to the screen's title argument. */
@Parcelize
data class SetTitle(val title: String) : FragmentAction

/** Shows [title] in the host toolbar in place of the logo. */
@Parcelize
data class TitleAction(val title: String?) : FragmentAction

/** Sets the host toolbar's title to the selected tab's name. */
@Parcelize
data class ToolbarTitleAction(val title: String?) : FragmentAction

/** Shows or hides the host's progress indicator. */
@Parcelize
data class ProgressVisibilityAction(val visible: Boolean) : FragmentAction

/** Tells the host which screen is now shown, so it can adapt its bar. */
@Parcelize
data class ScreenEvent(val data: GridBinding) : FragmentAction

/** The screens a [ScreenEvent] names. */
enum class GridBinding { None, HomePage, Branches, AddNewAddress }

/** Sent by the home page each time it starts. */
@Parcelize
data object PageStarted : FragmentAction

/** Sent by the home page each time it stops. */
@Parcelize
data object PageStopped : FragmentAction

/** Tells listeners to drop the state of the previous screen. */
@Parcelize
data object ResetEvent : FragmentAction
