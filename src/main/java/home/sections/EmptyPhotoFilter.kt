/*
 * Predicate that is true for photo items whose image is null or empty.
 */
package home.sections

import com.elmerio.models.HomePageModel

object EmptyPhotoFilter : (HomePageModel.PhotoItem) -> Boolean {
    override fun invoke(photo: HomePageModel.PhotoItem): Boolean {
        return photo.image.isNullOrEmpty()
    }
}
