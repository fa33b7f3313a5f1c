package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A store API answer carrying one object in [data]. */
class ResponseModel<T>(
    @SerializedName("data") val data: T? = null,
) : BaseModel()
