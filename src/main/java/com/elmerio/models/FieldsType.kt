/*
 * Lists the kinds of product option field, each tied to the type string the API sends. The
 * constants carry no @SerializedName, so turning an API string into a constant has to compare it
 * with value.
 */
package com.elmerio.models

/**
 * Kinds of product option field; [value] is the option type the API sends. ProductInfo, the
 * radio variants and None only name rows of the options list.
 */
enum class FieldsType(val value: String) {
    None(""),
    ProductInfo("product_info"),
    Radio("radio"),
    RadioColor("radio_color"),
    RadioImage("radio_image"),
    Checkbox("checkbox"),
    Text("text"),
    Textarea("textarea"),
    Number("number"),
    Date("date"),
    Datetime("datetime"),
    Time("time"),
    Image("image"),
    File("file"),
    Map("map"),
    ColorPicker("color_picker"),
}
