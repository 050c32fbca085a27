/*
 * Pairs a field name with a property map and compares descriptors by both, so two descriptors
 * built from the same name and equal maps are interchangeable as keys.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String Name, Map Properties) {
        this.name = Name;
        this.properties = Properties;
    }

    /**
     * Uses the shared empty map, so of("x") equals any other descriptor named x whose map is
     * empty.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) o;
        if (!this.name.equals(fieldDescriptor.name)) {
            return false;
        }
        return this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
