/*
 * Turns response bodies into objects in two ways: ResponseBodyConverter reads the whole body as a
 * string and decodes it with the shared Json format, while GsonBodyConverter streams it through a
 * Gson TypeAdapter and rejects any trailing content.
 */
package converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(val loader: KSerializer<T>, val serializer: FormatHolder) : Converter<ResponseBody, T?> {

    override fun convert(value: ResponseBody): T? {
        // string() reads the entire body into memory and closes it.
        val string = value.string()
        return (serializer.format as Json).decodeFromString(loader, string)
    }
}

class GsonBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            val result = adapter.read(jsonReader)
            // Any token left after the first value, such as a second object, makes the body
            // invalid even though a result was read.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            value.close()
        }
    }
}
