/*
 * Wraps a loaded ArticleModel as a parcelable BaseResponse. Writing delegates entirely to the
 * model. The creator comes from ParcelCreatorFactory with the number 21.
 */
package app.blog.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ArticleModel
import app.events.ParcelCreatorFactory
import qrpreview.BaseResponse

data class GetArticleByIdSuccess(val blogs: ArticleModel) : BaseResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the model is written, so the parcel holds just the ArticleModel's own layout.
        blogs.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetArticleByIdSuccess> =
            ParcelCreatorFactory(21) as Parcelable.Creator<GetArticleByIdSuccess>
    }
}
