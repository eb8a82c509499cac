// Stand-in for a Minecraft server and its one player.
package org.bukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, Player, ProtocolManager, BukkitScheduler {
    private final Thread mainThread = Thread.currentThread();
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<String> permissions;
    private final List<Listener> listeners = new ArrayList<>();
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

    public BukkitScheduler getScheduler() {
        return this;
    }

    /**
     * Tasks run after each typed line rather than on a later tick, and the returned id is the
     * queue size.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        tasks.add(task);
        return tasks.size();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in reflection order, and priority and ignoreCancelled are not
                // honoured as in Bukkit.
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    System.out.println(e.getCause());
                }
            }
        }
    }

    public boolean hasPermission(String name) {
        // Only names passed to the constructor count, whereas Bukkit also grants operators and
        // permission defaults.
        return permissions.contains(name);
    }

    public void chat(String msg) {
        if (msg.startsWith("/")) {
            if (Thread.currentThread() != mainThread) throw new IllegalStateException("Async " + msg);
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg);
            callEvent(event);
            // The command is only printed here, not dispatched as Bukkit would.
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
        // Only the first suggestion is printed.
        System.out.println("tab-complete: " + packet.getStringArrays().read(0)[0]);
    }

    public void type(String line) throws InterruptedException {
        if (line.startsWith("tab ")) {
            PacketContainer packet = new PacketContainer(PacketType.Play.Client.TAB_COMPLETE);
            packet.getStrings().writeSafely(0, line.substring(4));
            for (PacketListener listener : packetListeners) listener.onPacketReceiving(new PacketEvent(packet, this));
        } else if (line.startsWith("/")) {
            chat(line);
        } else {
            Thread connection = new Thread(() -> chat(line));
            connection.start();
            connection.join();
        }
        tasks.forEach(Runnable::run);
        tasks.clear();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args);
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) server.type(in.nextLine());
    }
}
