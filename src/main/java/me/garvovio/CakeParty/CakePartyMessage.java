package me.garvovio.CakeParty;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CakePartyMessage {
    private static String prefix = "";
    //Prefix prepended to every message.

    public static void sendMessage(Player p, String msg){
        //Sends message to a given player. Usage: CakePartyMessage.sendMessage(player intance, "message here");
        String finalmsg = parseChatColors(prefix + msg);
        p.sendMessage(finalmsg);
    }
    public static void broadcastMessage(String msg){
        //Broadcasts message to every player. USAGE: CakePartyMessage.broadcastMessage("message here");
        String finalmsg = parseChatColors(prefix + msg);
        Bukkit.broadcastMessage(finalmsg);
    }
    public static String parseChatColors(String m){
        //Turns '&' colour codes into the section sign used by chat
        return m.replaceAll("&", "\u00A7");
    }
}
