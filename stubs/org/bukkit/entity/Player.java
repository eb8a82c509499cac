// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

public interface Player {
    boolean hasPermission(String name);

    void chat(String msg);
}
