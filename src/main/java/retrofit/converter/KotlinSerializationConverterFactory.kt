/*
 * Lets Retrofit encode request bodies and decode response bodies with the kotlinx.serialization
 * format held by config. The serializer for each endpoint's Java Type is resolved from that
 * format's serializers module.
 */
package retrofit.converter

import android.support.v4.media.session.r_2
import app.version.AdhanTimeProvider
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import serialization.Codec
import java.lang.reflect.Type

class KotlinSerializationConverterFactory(val format: MediaType, val config: AdhanTimeProvider) :
    Converter.Factory() {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The lookup throws SerializationException when the type has no serializer, so the
        // endpoint fails before any request is sent.
        val saver = config.format.serializersModule.serializer(type)
        return r_2(format, saver, config, 17)
    }
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Unlike the request path, the response converter gets no media type, only the
        // deserializer and config.
        val loader = config.format.serializersModule.serializer(type)
        return Codec(loader, config)
    }
}
