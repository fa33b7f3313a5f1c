/*
 * Rebuilds an OnGetLanguageSuccess from a parcel by reading the presence flag first, so reads here
 * must follow the write order in writeToParcel.
 */
package settings.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.SchemaModel

class OnLanguageSuccessCreator : Parcelable.Creator<OnGetLanguageSuccess> {
    override fun createFromParcel(parcel: Parcel) = OnGetLanguageSuccess(
        if (parcel.readInt() == 0) null else SchemaModel.Supported.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int) = arrayOfNulls<OnGetLanguageSuccess?>(size)
}
