/*
 * Drives the /fly plug-in end to end through the stub server and compares everything it prints.
 * run captures System.out, starts a server that loads the plug-in, and types each line; player
 * messages carry "[name] " and console messages carry nothing. Joined players stay in the static
 * map behind Bukkit.getPlayer, so tests read flight state after run returns.
 */
package de.selmerel.fly;

import static de.selmerel.fly.Main.PREFIX_NO;
import static de.selmerel.fly.Main.PREFIX_YES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class FlyCMDTest {
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both Player and ConsoleCommandSender print to System.out, so swapping it here captures
        // every message.
        System.setOut(new PrintStream(out, true));
        Server server = new Server();
        for (String line : lines)
            server.type(line);
        return out.toString();
    }

    @Test
    void playerTogglesOwnFlight() throws Exception {
        // The first "A: fly" enables flight and the second disables it, so flight ends off.
        assertEquals("[A] " + PREFIX_YES + "Flying was enabled!\n[A] " + PREFIX_YES + "Flying was disabled!\n",
                run("join A fly.use", "A: fly", "A: fly"));
        assertFalse(Bukkit.getPlayer("A").getAllowFlight());
    }

    @Test
    void playerTogglesOthersFlight() throws Exception {
        // A holds fly.other and may target B, and C never joined. B lacks fly.other, so naming A
        // is refused.
        assertEquals("[B] " + PREFIX_YES + "A enabled flying for you!\n[A] " + PREFIX_YES + "You enabled flying for B!\n[A] "
                + PREFIX_NO + "The player C is not online\n[B] " + PREFIX_NO + "You are not allowed to use /fly [PLAYER]!\n",
                run("join A fly.use fly.other", "join B fly.use", "A: fly B", "A: fly C", "B: fly A"));
        assertTrue(Bukkit.getPlayer("B").getAllowFlight());
    }

    @Test
    void consoleMustNameAPlayer() throws Exception {
        // Console replies have no bracketed name, and a bare "fly" from the console has no player
        // to act on.
        assertEquals("[B] " + PREFIX_YES + "The console enabled flying for you!\n" + PREFIX_YES + "You enabled flying for B!\n"
                + PREFIX_NO + "Please use the command /fly [PLAYER]!\n", run("join B", "fly B", "fly"));
        assertTrue(Bukkit.getPlayer("B").getAllowFlight());
    }

    @Test
    void othersAreRefused() throws Exception {
        assertEquals("[B] " + PREFIX_NO + "You are not allowed to use /fly!\n[A] " + PREFIX_NO + "Please use the command /fly [PLAYER]!\n",
                run("join B", "join A fly.use fly.other", "B: fly", "A: fly B A"));
        List<String> block = new ArrayList<>();
        // A lambda sender is neither a Player nor the console, and its messages go to the list
        // instead of stdout.
        new Server().dispatch(block::add, "fly");
        assertEquals(List.of(PREFIX_NO + "Only a player or the console can use /fly!"), block);
    }
}
