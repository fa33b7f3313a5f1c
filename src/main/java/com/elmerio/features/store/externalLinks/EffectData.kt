package com.elmerio.features.store.externalLinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The link an external links screen opens. */
@Parcelize
data class EffectData(val url: String? = null) : Parcelable
