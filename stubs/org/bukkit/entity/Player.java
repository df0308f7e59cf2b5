// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final Location location;
    private final PlayerInventory inventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
        inventory = new PlayerInventory(name);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String msg) {
        messages.add(msg);
        System.out.println("[to " + name + "] " + msg);
    }

    // Steps along the line of sight from eye height, facing +x and 45 degrees down.
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        // The transparent set is ignored. Bukkit would let its listed types through, and with null
        // treats only air as transparent, as this loop does.
        Block block = null;
        for (double d = 0; d <= maxDistance; d += 0.1) {
            block = getWorld().getBlockAt(new Location(getWorld(), location.getX() + d * 0.7071, location.getY() + 1.62 - d * 0.7071, location.getZ()));
            if (block.getTypeId() != 0) {
                break;
            }
        }
        return block;
    }
}
