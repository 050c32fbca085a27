package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable
import serializers.TimestampSerializer

/**
 * updatedAt goes through TimestampSerializer rather than the default Long encoding; reciterId and
 * audioPath are nullable and may be absent.
 */
@Serializable
data class NetworkBookTranslator(
    val id: Int,
    val order: Float,
    val translator: String,
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Long,
    val reciterId: Int?,
    val audioPath: String?,
)
