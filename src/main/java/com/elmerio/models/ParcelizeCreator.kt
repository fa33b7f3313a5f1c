package com.elmerio.models

import android.os.Parcelable

/**
 * The CREATOR that kotlinx.parcelize generates for [T]. Kotlin code cannot name that field, so
 * the models that callers read through `X.CREATOR` expose it with a companion property that
 * returns this.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelizeCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
