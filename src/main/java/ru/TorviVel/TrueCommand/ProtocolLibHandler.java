/*
 * Turns the player's tab-complete request packet into a CustomPlayerTabCompleteEvent that
 * TrueCommandPlugin listens for. The plugin answers through sendTabPacket with a server
 * tab-complete packet that holds a single suggestion. hook must run once while the plugin is
 * enabled.
 */
package ru.TorviVel.TrueCommand;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * Этот класс занимается обработкой пакетов и использованием ProtocolLib.
 */
public class ProtocolLibHandler {
    public static void hook(final TrueCommandPlugin pl) {
        ProtocolManager pm = ProtocolLibrary.getProtocolManager();
        pm.addPacketListener(
                new PacketAdapter(pl, PacketType.Play.Client.TAB_COMPLETE){
                    @Override
                    public void onPacketReceiving(PacketEvent e) {
                        // String field 0 of the incoming packet holds the text being completed,
                        // and the completions list starts empty. The packet is not cancelled, so
                        // the server still handles it.
                        final CustomPlayerTabCompleteEvent cptce = new CustomPlayerTabCompleteEvent(e.getPlayer(),
                                e.getPacket().getStrings().read(0), new ArrayList<String>()); //Создаём событие.
                        pl.getServer().getPluginManager().callEvent(cptce); //Передаём его в главный класс.
                    }

                    @Override
                    public void onPacketSending(PacketEvent e) {}
                }
        );
    }

    public static void sendTabPacket(String message, Player p) throws InvocationTargetException,
            IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
        PacketContainer pc = new PacketContainer(PacketType.Play.Server.TAB_COMPLETE);
        //Совместимость с 1.5.2
        pc.getStrings().writeSafely(0, message);
        // writeSafely skips fields that the packet layout lacks, so the text lands in whichever
        // form exists: a lone string or a one-element array.
        pc.getStringArrays().writeSafely(0, new String[]{message});
        ProtocolLibrary.getProtocolManager().sendServerPacket(p, pc);
    }
}
