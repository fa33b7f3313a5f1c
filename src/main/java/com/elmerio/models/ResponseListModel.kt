package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A store API answer carrying a list in [data], with the paging state when the list pages. */
class ResponseListModel<T>(
    @SerializedName("data") val data: ArrayList<T>? = null,
) : BaseModel()
