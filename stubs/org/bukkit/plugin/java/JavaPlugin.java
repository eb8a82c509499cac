// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;

    public void onEnable() {}

    public final Server getServer() {
        return server;
    }

    public final void setServer(Server server) {
        this.server = server;
    }
}
