package com.elmerio.models.appArchitecture.enums

import rf.b_2

/**
 * Each constant carries the font asset file name, and the annotation gives the name it maps from
 * in serialized data.
 */
enum class FontType(val fontType:String) {
    @b_2("default")
    DinNextLtArabicRegular("DINNextLTArabic-Regular.ttf"),
    @b_2("apple")
    Apple("Gulf-Medium.ttf"),
    @b_2("dubai")
    Dubai("DubaiW23-Regular.ttf"),
    @b_2("estedad")
    Estedad("Estedad-Medium.ttf"),
    @b_2("amazon")
    Amazon("ArbFONTS-Samim.ttf")
}
