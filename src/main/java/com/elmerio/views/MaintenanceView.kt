package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elmerio.models.appArchitecture.AppData

/** The screen shown while the store is under maintenance; its social button opens the store's site. */
class MaintenanceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The store whose site the social button opens. */
    lateinit var appData: AppData
}
