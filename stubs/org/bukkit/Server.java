// Stand-in for a Minecraft server, which is not rebuilt here: it loads the plugin through plugin.yml,
// puts the named players a few blocks apart into a flat world and hands each typed line, such as
// "/cakehat off", to the plugin as a command of the first player, or of the console without the /.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Player[] players;
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;
    private final CommandSender console = msg -> System.out.println("[to console] " + msg);

    public Server(String... names) throws Exception {
        Bukkit.server = this;
        World world = new World();
        players = new Player[names.length];
        for (int i = 0; i < names.length; i++) {
            players[i] = new Player(names[i], new Location(world, i * 5, 64, 0));
        }
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) yml.get("commands");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.onEnable();
    }

    public Player[] getOnlinePlayers() {
        return players;
    }

    public void dispatch(String line) {
        CommandSender sender = line.trim().startsWith("/") ? players[0] : console;
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        for (String name : commands.keySet()) {
            if (name.equalsIgnoreCase(words[0])) {
                if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    String usage = commands.get(name).get("usage");
                    sender.sendMessage(usage == null ? "/" + name : usage.replace("<command>", words[0]));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args.length == 0 ? new String[] {"Steve"} : args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.dispatch(line);
        }
    }
}
