// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String msg) {
        for (Player p : server.getOnlinePlayers()) {
            p.sendMessage(msg);
        }
    }
}
