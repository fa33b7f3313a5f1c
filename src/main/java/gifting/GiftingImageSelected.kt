package gifting

/** [OnGiftingImageSelected] under the name the gifting sheet and its view model use. */
typealias GiftingImageSelected = OnGiftingImageSelected
