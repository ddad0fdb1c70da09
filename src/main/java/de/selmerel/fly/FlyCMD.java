/*
 * Toggles a player's permission to fly for the /fly command. A player with no argument toggles
 * their own flight, while a player holding fly.other, or the console, toggles a named online
 * player. Any other sender is refused. The current getAllowFlight value decides the new state, so
 * each call flips it. Both the target and the sender are told of a change through PREFIX_YES
 * messages, while refusals and errors use PREFIX_NO from Main.
 */
package de.selmerel.fly;

import static de.selmerel.fly.Main.PREFIX_NO;
import static de.selmerel.fly.Main.PREFIX_YES;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FlyCMD implements CommandExecutor {
    /**
     * Always returns true, so Bukkit never prints the command's usage text; every wrong case sends
     * its own message instead.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // fly.use gates every player path, so the one-argument form needs both fly.use and
            // fly.other.
            if (p.hasPermission("fly.use")) {
                if (args.length == 0) {
                    // With no argument the sender is the target, and the new state is simply the
                    // opposite of the current one.
                    if (p.getAllowFlight()) {
                        p.setAllowFlight(false);
                        p.sendMessage(PREFIX_YES + "Flying was disabled!");
                    } else {
                        p.setAllowFlight(true);
                        p.sendMessage(PREFIX_YES + "Flying was enabled!");
                    }
                } else if (args.length == 1) {
                    if (p.hasPermission("fly.other")) {
                        // getPlayer looks only among online players and yields null when none
                        // matches, which is handled in the else branch.
                        Player t = Bukkit.getPlayer(args[0]);
                        if (t != null) {
                            if (t.getAllowFlight()) {
                                t.setAllowFlight(false);
                                t.sendMessage(PREFIX_YES + p.getName() + " disabled flying for you!");
                                p.sendMessage(PREFIX_YES + "You disabled flying for " + t.getName() + "!");
                            } else {
                                t.setAllowFlight(true);
                                t.sendMessage(PREFIX_YES + p.getName() + " enabled flying for you!");
                                p.sendMessage(PREFIX_YES + "You enabled flying for " + t.getName() + "!");
                            }
                        } else {
                            p.sendMessage(PREFIX_NO + "The player " + args[0] + " is not online");
                        }
                    } else
                        p.sendMessage(PREFIX_NO + "You are not allowed to use /fly [PLAYER]!");
                } else
                    p.sendMessage(PREFIX_NO + "Please use the command /fly [PLAYER]!");
            } else {
                p.sendMessage(PREFIX_NO + "You are not allowed to use /fly!");
            }
        } else if (sender instanceof ConsoleCommandSender) {
            ConsoleCommandSender c = (ConsoleCommandSender) sender;
            // The console cannot fly itself, so exactly one player name is required, and no
            // permission is checked.
            if (args.length == 1) {
                Player t = Bukkit.getPlayer(args[0]);
                if (t != null) {
                    if (t.getAllowFlight()) {
                        t.setAllowFlight(false);
                        t.sendMessage(PREFIX_YES + "The console disabled flying for you!");
                        c.sendMessage(PREFIX_YES + "You disabled flying for " + t.getName() + "!");
                    } else {
                        t.setAllowFlight(true);
                        t.sendMessage(PREFIX_YES + "The console enabled flying for you!");
                        c.sendMessage(PREFIX_YES + "You enabled flying for " + t.getName() + "!");
                    }
                } else {
                    c.sendMessage(PREFIX_NO + "The player " + args[0] + " is not online");
                }
            } else
                c.sendMessage(PREFIX_NO + "Please use the command /fly [PLAYER]!");
        } else
            sender.sendMessage(PREFIX_NO + "Only a player or the console can use /fly!");
        return true;
    }
}
