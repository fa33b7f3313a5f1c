/*
 * Pairs each font choice with its font file name; Gson maps a serialized name such as "apple" to
 * the matching constant, here Apple.
 */
package com.elmerio.models.appArchitecture.enums

import com.google.gson.annotations.SerializedName

enum class FontType(val fontType:String) {
    @SerializedName("default")
    DinNextLtArabicRegular("DINNextLTArabic-Regular.ttf"),
    @SerializedName("apple")
    Apple("Gulf-Medium.ttf"),
    @SerializedName("dubai")
    Dubai("DubaiW23-Regular.ttf"),
    @SerializedName("estedad")
    Estedad("Estedad-Medium.ttf"),
    @SerializedName("amazon")
    Amazon("ArbFONTS-Samim.ttf")
}
