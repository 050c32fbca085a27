package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable
import app.serializer.DateSerializer

/**
 * updatedAt goes through DateSerializer rather than the default Long encoding; reciterId and
 * audioPath are nullable and may be absent.
 */
@Serializable
data class NetworkBookTranslator(
    val id: Int,
    val order: Float,
    val translator: String,
    @Serializable(with = DateSerializer::class)
    val updatedAt: Long,
    val reciterId: Int?,
    val audioPath: String?,
)
