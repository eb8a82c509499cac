// Stand-in for Bukkit's PlayerChatTabCompleteEvent.
package org.bukkit.event.player;

import java.util.Collection;

import org.bukkit.entity.Player;

public class PlayerChatTabCompleteEvent extends PlayerEvent {
    private final String message;

    /**
     * Completions are dropped, while Bukkit exposes them through getTabCompletions.
     */
    public PlayerChatTabCompleteEvent(Player who, String message, Collection<String> completions) {
        super(who);
        this.message = message;
    }

    public String getLastToken() {
        return message.substring(message.lastIndexOf(' ') + 1);
    }
}
