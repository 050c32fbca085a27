package app.datastore.serializers

/**
 * The stores' JSON configurations as the serializers name them: the same merged switch as
 * [ConverterFunction], whose kinds 0 to 6 are these builder actions under the same numbers.
 */
class JsonSerializerCase(id: Int) : ConverterFunction(id)
