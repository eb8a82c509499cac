// Stand-in for a Minecraft server and its one player.
package org.bukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, Player, ProtocolManager {
    private final List<String> permissions;
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final List<PacketListener> packetListeners = new ArrayList<>();

    public StandInServer(String... permissions) throws Exception {
        this.permissions = Arrays.asList(permissions);
        ProtocolLibrary.setProtocolManager(this);
        Properties description = new Properties();
        description.load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.setServer(this);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (!handler.getKey().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getKey().invoke(handler.getValue(), event);
            } catch (ReflectiveOperationException e) {
                System.out.println("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
            }
        }
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void chat(String msg) {
        if (msg.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg);
            callEvent(event);
            System.out.println("command: " + event.getMessage());
        } else {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, msg);
            callEvent(event);
            if (!event.isCancelled()) System.out.println("chat: " + msg);
        }
    }

    public void addPacketListener(PacketListener listener) {
        packetListeners.add(listener);
    }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        System.out.println("tab-complete: " + String.join(" ", packet.getStringArrays().read(0)));
    }

    public void type(String line) {
        if (!line.startsWith("tab ")) {
            chat(line);
            return;
        }
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.TAB_COMPLETE);
        packet.getStrings().writeSafely(0, line.substring(4));
        for (PacketListener listener : packetListeners) listener.onPacketReceiving(new PacketEvent(packet, this));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) server.type(line);
    }
}
