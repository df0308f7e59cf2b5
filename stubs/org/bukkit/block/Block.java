// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

import org.bukkit.World;

/**
 * A class here, whereas Bukkit's Block is an interface.
 */
public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getTypeId() {
        return world.getBlockTypeIdAt(x, y, z);
    }

    public void setTypeId(int type) {
        world.setBlockTypeIdAt(x, y, z, type);
    }
}
