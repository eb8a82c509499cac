package ru.TorviVel.TrueCommand;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.StandInServer;
import org.junit.Test;

public class TrueCommandPluginTest {
    private static String typed(StandInServer server, String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        for (String line : lines) server.type(line);
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void tab() throws Exception {
        assertEquals("tab-complete: /help\ntab-complete: //sel\ntab-complete: /help\n",
                typed(new StandInServer("truecommand.use"), "tab .рудз", "tab ..ыуд", "tab /рудз", "tab ./рудз", "tab привет"));
    }

    @Test
    public void chat() throws Exception {
        assertEquals("command: /help\nchat: ./рудз\nchat: привет\n",
                typed(new StandInServer("truecommand.use"), ".рудз", "./рудз", "привет"));
    }

    @Test
    public void commands() throws Exception {
        assertEquals("command: /tp 1.5\ncommand: //sel\ncommand: /help\ncommand: //c\n",
                typed(new StandInServer("truecommand.use"), "/ез 1ю5", "/.ыуд", "/help", "//с"));
    }

    @Test
    public void nothingChangesWithoutPermission() throws Exception {
        // Without truecommand.use, dot-prefixed chat and the Cyrillic command pass through
        // unchanged, and tab completion prints nothing.
        assertEquals("chat: .рудз\ncommand: /рудз\n", typed(new StandInServer(), "tab .рудз", ".рудз", "/рудз"));
    }
}
