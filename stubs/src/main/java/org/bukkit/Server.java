// Stand-in for the game server: loads the plug-in that plugin.yml names and runs typed commands.
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface, while this class loads the plug-in from plugin.yml and runs
 * typed lines.
 */
public final class Server {
    private final JavaPlugin plugin;
    private final Map<?, ?> commands;

    public Server() throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        commands = (Map<?, ?>) yml.get("commands");
        for (Object name : commands.keySet())
            plugin.commands.put((String) name, new Command());
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
            server.type(in.nextLine());
    }

    public void type(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join"))
            Bukkit.players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
        else if (words[0].endsWith(":"))
            dispatch(Bukkit.getPlayer(words[0].replace(":", "")), Arrays.copyOfRange(words, 1, words.length));
        else
            dispatch(new ConsoleCommandSender(), words);
    }

    /**
     * Bukkit's dispatchCommand takes a command line and returns a boolean, while this takes words
     * and returns nothing.
     */
    public void dispatch(CommandSender sender, String... words) {
        Command command = plugin.getCommand(words[0]);
        if (command == null)
            sender.sendMessage("Unknown command: " + words[0]);
        else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage((String) ((Map<?, ?>) commands.get(words[0])).get("usage"));
    }
}
