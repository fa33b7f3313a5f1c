/*
 * Encodes a value to a JSON string with saver and wraps it in a request body of contentType; the
 * held format must be a Json, or the cast throws.
 */
package converter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(
    val contentType: MediaType,
    val saver: KSerializer<T>,
    val serializer: FormatHolder
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        return RequestBody.create(contentType, (serializer.format as Json).encodeToString(saver, value))
    }

}
