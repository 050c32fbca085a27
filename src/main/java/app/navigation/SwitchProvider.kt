/*
 * Acts as one Producer whose invoke result depends on the integer variant fixed at construction,
 * so a single class can serve as many small factories. Most variants build a serializer for a
 * network or datastore model. These either wrap an element serializer in a collection serializer
 * or pair an AdhanType key serializer with a value serializer in a map. Other variants return a
 * fresh UUID string, a bounded random number, a constant, a holder or an initializer factory, or
 * they throw.
 */
package app.navigation

import activity.BackOwnerLocal
import activity.ResultOwnerLocal
import androidx.lifecycle.c1_2
import core.UnitValue
import datastore.DataStoreAdhanCalculationMethod
import defaults.Defaults
import fn.Producer
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.DataStoreTrackDownload
import ir.obronix.android.core.network.model.NetworkDynamicBanner
import ir.obronix.android.core.network.model.NetworkObronixMessage
import ir.obronix.android.core.network.model.mostUsedList.NetworkMostUsedListData
import ir.obronix.android.core.network.model.reciter.BookChapterReciterTiming
import ir.obronix.android.core.network.model.reciter.NetworkBookChapterReciter
import ir.obronix.android.core.network.model.reciter.NetworkBookReciter
import ir.obronix.android.core.network.model.reciter.NetworkReciter
import layout.IntHolder
import loader.LoaderState
import model.AdhanType
import model.PlaySpeed
import random.RandomSource
import runtime.ComposeChecks
import runtime.ProvidableLocal
import serialization.CollectionSerializer
import serialization.EnumSerializers
import serialization.HashMapSerializer
import serialization.IntegerSerializer
import serialization.LinkedMapSerializer
import serialization.TextSerializer
import app.strings.EmptyStringProvider
import support.InitializerFactoryBuilder
import viewmodel.StoreOwnerLocal
import java.util.UUID

/**
 * variant is read on every invoke call and never changes, so an instance always yields the same
 * kind of value; any number outside 0..28 falls to the PlaySpeed enum serializer.
 */
class SwitchProvider(@JvmField val variant: Int) : Producer {

    /**
     * The LoaderState argument is not used; this constructor always picks variant 19, so invoke
     * returns UnitValue.INSTANCE.
     */
    constructor(loaderState: LoaderState) : this(19)

    override fun invoke(): Any? {
        return when (variant) {
            0 -> c1_2()
            1 -> {
                // ModelInitializer(0) is registered for StateViewModel before build, so the
                // factory built from this builder carries that mapping.
                val builder = InitializerFactoryBuilder(1)
                val initializer = ModelInitializer(0)
                builder.addInitializer(StateViewModel::class, initializer)
                builder.build()
            }
            2 -> CollectionSerializer(NetworkDynamicBanner.serializer(), 0)
            3 -> CollectionSerializer(NetworkObronixMessage.serializer(), 0)
            4 -> CollectionSerializer(TextSerializer.INSTANCE, 0)
            5 -> CollectionSerializer(NetworkMostUsedListData.serializer(), 0)
            6 -> CollectionSerializer(BookChapterReciterTiming.serializer(), 0)
            7 -> CollectionSerializer(NetworkReciter.serializer(), 0)
            8 -> CollectionSerializer(NetworkBookReciter.serializer(), 0)
            9 -> CollectionSerializer(NetworkBookChapterReciter.serializer(), 0)
            10 -> IntHolder(0)
            // Variant 11 never produces a value: invoking it always throws IllegalStateException
            // with this message.
            11 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            // A new random UUID string is made on each call, so two invokes give different values.
            12 -> UUID.randomUUID().toString()
            13 -> {
                // Variants 13, 14 and 18 each read their owner local and then return null as the
                // produced value.
                val local: ProvidableLocal = ResultOwnerLocal.local
                null
            }
            14 -> {
                val local: ProvidableLocal = BackOwnerLocal.local
                null
            }
            15 -> ComposeChecks.fail("Unexpected call to default provider")
            16 -> Defaults.value
            // nextInt(2147418112) yields 0..2147418111, and adding 65536 shifts this to
            // 65536..2147483647 (Int.MAX_VALUE), so the sum never overflows and never falls below
            // 65536.
            17 -> RandomSource.DEFAULT.nextInt(2147418112) + 65536
            18 -> {
                val local: ProvidableLocal = StoreOwnerLocal.local
                null
            }
            19 -> UnitValue.INSTANCE
            20 -> true
            21 -> EmptyStringProvider()
            // The second argument is 1 here but 0 for every other collection serializer; the
            // element serializer is built from the qualified enum name and all AdhanType values.
            22 -> CollectionSerializer(
                EnumSerializers.create("ir.obronix.android.core.model.AdhanType", AdhanType.values()),
                1
            )
            // AdhanType-keyed maps use LinkedMapSerializer in variants 23, 25 and 26, each with a
            // value serializer from the datastore model.
            23 -> LinkedMapSerializer(
                EnumSerializers.create("ir.obronix.android.core.model.AdhanType", AdhanType.values()),
                DataStoreAdhanAlarmStatus.serializer()
            )
            24 -> EnumSerializers.create(
                "ir.obronix.android.core.datastore.model.DataStoreAdhanCalculationMethod",
                DataStoreAdhanCalculationMethod.values()
            )
            25 -> LinkedMapSerializer(
                EnumSerializers.create("ir.obronix.android.core.model.AdhanType", AdhanType.values()),
                DataStorePerAdhanConfig.serializer()
            )
            26 -> LinkedMapSerializer(
                EnumSerializers.create("ir.obronix.android.core.model.AdhanType", AdhanType.values()),
                DataStorePerAdhanConfig.serializer()
            )
            27 -> CollectionSerializer(DataStoreTrackDownload.serializer(), 0)
            // Variant 28 is the last explicit case; every other variant, negatives included, falls
            // through to the PlaySpeed enum serializer.
            28 -> HashMapSerializer(IntegerSerializer.INSTANCE, IntegerSerializer.INSTANCE)
            else -> EnumSerializers.create("ir.obronix.android.core.model.PlaySpeed", PlaySpeed.values())
        }
    }
}
