// Stand-in for ProtocolLib's PacketAdapter.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
    /**
     * Types are ignored here, while ProtocolLib delivers only the listed packet types.
     */
    public PacketAdapter(Plugin plugin, PacketType... types) {}

    public void onPacketReceiving(PacketEvent event) {}

    public void onPacketSending(PacketEvent event) {}
}
