/*
 * Retrofit converter factory that accepts every request and response type. It looks up a kotlinx
 * serializer for the reflected Type in the Json format's serializers module, then hands that
 * serializer and the shared FormatHolder to RequestBodyConverter or ResponseBodyConverter.
 */
package converter

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class SerializationConverterFactory(val contentType: MediaType, val serializer: FormatHolder) :
    Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // This never returns null, so Retrofit never consults a factory added after this one;
        // serializer(type) throws for a type that has no serializer.
        return ResponseBodyConverter(
            (serializer.format as Json).serializersModule.serializer(type),
            serializer
        )
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return RequestBodyConverter(
            contentType,
            (serializer.format as Json).serializersModule.serializer(type),
            serializer
        )
    }
}
