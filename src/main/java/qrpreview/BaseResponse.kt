package qrpreview

import app.network.FragmentAction

/** Base of the result events a view model sends to its screen. */
abstract class BaseResponse : FragmentAction
