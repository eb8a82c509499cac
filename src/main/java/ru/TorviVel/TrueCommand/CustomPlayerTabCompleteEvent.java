package ru.TorviVel.TrueCommand;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatTabCompleteEvent;

/**
 * Этот класс нужен для создании события,
 * дабы слушать его в главном классе плагина.
 */
public class CustomPlayerTabCompleteEvent extends PlayerChatTabCompleteEvent {
    /**
     * Completions always start as an empty list. The subclass lets the plugin listen for its own
     * event rather than the server's tab events.
     */
    public CustomPlayerTabCompleteEvent(Player who, String message, Collection<String> completions) {
        super(who, message, completions);
    }
}
