// Stand-in for the Bukkit API, which no registry here serves.
// A flat world: solid ground (type 1) below y = 64, air (type 0) above, plus the blocks set in it.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    public final Map<Location, Material> fallingBlocks = new LinkedHashMap<>();
    private final Map<String, Integer> blockTypes = new HashMap<>();

    public void spawnFallingBlock(Location loc, Material material, byte data) {
        fallingBlocks.put(loc, material);
        System.out.println("Falling " + material + " spawned at " + loc);
    }

    public void strikeLightningEffect(Location loc) {
        System.out.println("Lightning strikes at " + loc);
    }

    public Block getBlockAt(Location loc) {
        return new Block(this, (int) Math.floor(loc.getX()), (int) Math.floor(loc.getY()), (int) Math.floor(loc.getZ()));
    }

    public int getBlockTypeIdAt(int x, int y, int z) {
        return blockTypes.getOrDefault(x + " " + y + " " + z, y < 64 ? 1 : 0);
    }

    public void setBlockTypeIdAt(int x, int y, int z, int type) {
        blockTypes.put(x + " " + y + " " + z, type);
        System.out.println("Block at (" + x + ", " + y + ", " + z + ") is now type " + type);
    }
}
