/*
 * Abstract literal serialized with SnapshotPolicy. Its string form is whatever the subclass
 * renders, and its Companion returns SnapshotPolicy.
 */
package app.serialization;

@serial.SerializeWith(with = SnapshotPolicy.class)
public abstract class JsonLiteral extends JsonElement {
    public static final NullSerializerFactory Companion = new NullSerializerFactory();
    
    public abstract String render();

    @Override
    public String toString() {
        return this.render();
    }
}
