// Stand-in for ProtocolLib's StructureModifier.
package com.comphenix.protocol.reflect;

import java.util.HashMap;

public class StructureModifier<T> {
    private final HashMap<Integer, T> fields = new HashMap<>();

    public T read(int fieldIndex) {
        // An unwritten index gives null, where ProtocolLib throws FieldAccessException.
        return fields.get(fieldIndex);
    }

    public StructureModifier<T> writeSafely(int fieldIndex, T value) {
        fields.put(fieldIndex, value);
        return this;
    }
}
