// Stand-in for ProtocolLib's PacketContainer.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;

public class PacketContainer {
    private final StructureModifier<String> strings = new StructureModifier<>();
    private final StructureModifier<String[]> stringArrays = new StructureModifier<>();

    /**
     * The type is ignored, so any index can be written, unlike ProtocolLib.
     */
    public PacketContainer(PacketType type) {}

    public StructureModifier<String> getStrings() {
        return strings;
    }

    public StructureModifier<String[]> getStringArrays() {
        return stringArrays;
    }
}
