/*
 * Lets players type commands while the Russian keyboard layout is active: chat lines, executed
 * commands and tab completions that start with "." or "/" are rewritten key for key into Latin
 * text. onEnable hooks ProtocolLib so that tab requests arrive as CustomPlayerTabCompleteEvent,
 * then registers this class as their listener. A chat line is cancelled and sent again as the
 * converted command on the main thread, and that command then passes through onCommandPreprocess.
 * Every path requires the truecommand.use permission.
 */
package ru.TorviVel.TrueCommand;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TrueCommandPlugin extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        ProtocolLibHandler.hook(this); //Выполняем хук и регистрируем все собственные события.
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     *Обработчик команд через <b>таб</b>
     * */
    @EventHandler
    public void onPlayerTab(CustomPlayerTabCompleteEvent e) throws Exception {
        String message = e.getLastToken();
        // "./" is excluded first, because the "." branch below would otherwise take it and turn it
        // into "//".
        if (message.startsWith("./"))return;
        if (!e.getPlayer().hasPermission("truecommand.use"))return;
        // ".." and "/." are tested before the single "." and "/" cases. Example: ".ызфцт" takes
        // the "." branch, replaceRussian("ызфцт") gives "spawn", and "/spawn" is sent back as the
        // only completion.
        if (message.startsWith("..") || message.startsWith("/.")) message = "//" + replaceRussian(message.substring(2));
        else if (message.startsWith(".")) {
            message = "/" + replaceRussian(message.substring(1));
        } else if (message.startsWith("/")) {
            message = "/" + replaceRussian(message.substring(1));
        } else {
            return;
        }
        ProtocolLibHandler.sendTabPacket(message, e.getPlayer());
    }

    /**
     * Заменяет кириллицу на латиницу согласно раскладке
     * */
    public String replaceRussian(String message) {
        message = message.replace("й", "q");
        message = message.replace("ц", "w");
        message = message.replace("у", "e");
        message = message.replace("к", "r");
        message = message.replace("е", "t");
        message = message.replace("н", "y");
        message = message.replace("г", "u");
        message = message.replace("ш", "i");
        message = message.replace("щ", "o");
        message = message.replace("з", "p");
        message = message.replace("х", "[");
        message = message.replace("ъ", "]");
        message = message.replace("ф", "a");
        message = message.replace("ы", "s");
        message = message.replace("в", "d");
        message = message.replace("а", "f");
        message = message.replace("п", "g");
        message = message.replace("р", "h");
        message = message.replace("о", "j");
        message = message.replace("л", "k");
        message = message.replace("д", "l");
        message = message.replace("ж", ";");
        message = message.replace("э", "'");
        message = message.replace("я", "z");
        message = message.replace("ч", "x");
        message = message.replace("с", "c");
        message = message.replace("м", "v");
        message = message.replace("и", "b");
        message = message.replace("т", "n");
        message = message.replace("ь", "m");
        message = message.replace("б", ",");
        // "." must become "/" before "ю" becomes ".", or every "ю" would end up as "/" as well.
        // Only lowercase letters are mapped, and any other character passes through unchanged.
        message = message.replace(".", "/");
        message = message.replace("ю", ".");
        message = message.replace("ё", "`");
        return message;
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent e) {
        String message = e.getMessage();
        if (message == null) return;
        if (!e.getPlayer().hasPermission("truecommand.use")) return;
        if (!message.startsWith(".")) return;
        if (message.startsWith("./")) return;
        //Обработка сообщения
        String command = replaceRussian(message);
        // The event is cancelled so that the raw line never reaches chat. Player.chat then runs
        // later on the main server thread through the scheduler, and the server treats text
        // starting with "/" as a command. Example: ".ызфцт" becomes "/spawn".
        e.setCancelled(true);
        getServer().getScheduler().scheduleSyncDelayedTask(this, () -> e.getPlayer().chat(command));
    }


    /**
     * Обработчик выполненных команд
     * */
    @EventHandler(priority= EventPriority.LOWEST, ignoreCancelled = true)
    public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
        String message = e.getMessage();
        if (!e.getPlayer().hasPermission("truecommand.use")) return;
        // Both "/." and "//" keep a double-slash prefix, and the rest is converted only when its
        // first character is Cyrillic. For example, "/.ызфцт" becomes "//spawn".
        if (message.startsWith("/.") && message.length()>2) {
            message = message.substring(2);
            String letter = message.split("")[0];
            if (isRussian(letter)) message = replaceRussian(message);
            e.setMessage("//" + message);
        } else if (message.startsWith("//") && message.length()>2) {
            message = message.substring(2);
            String letter = message.split("")[0];
            if (isRussian(letter)) message = replaceRussian(message);
            e.setMessage("//" + message);
        } else if (message.startsWith("/") && message.length()>1) {
            // Index 1 is the character right after the slash. When it is Cyrillic, every "." is
            // dropped before conversion, so "/ызфцт" becomes "/spawn".
            String letter = message.split("")[1];
            if (isRussian(letter)) {
                message = message.replace(".", "");
                message = replaceRussian(message);
                e.setMessage(message);
            }
        }
    }

    /**
     * @return <b>true</b> если буква соответсвует стандартному алфавиту, иначе <b>false</b>.
     * */
    public boolean isRussian(String l) {
        // Matches exactly one character in the range а–я or А–Я, so a longer string never matches.
        return l.matches("[а-яА-Я]");
    }
}
