/*
 * Runs the plugin's cake commands through the stub server and checks what they leave behind. Each
 * test starts a fresh server with Alice and Bob and dispatches lines as Alice or the console. It
 * then reads the falling blocks, the set blocks, Alice's helmet and the messages each player has
 * collected.
 */
package me.garvovio.CakeParty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class CakePartyTest {
    private Server server;
    private Player alice;
    private Player bob;

    @Before
    public void start() throws Exception {
        // A new server per test gives a new world and empty message lists. Alice stands at (0, 64,
        // 0) and Bob at (5, 64, 0).
        server = new Server("Alice", "Bob");
        alice = server.getOnlinePlayers()[0];
        bob = server.getOnlinePlayers()[1];
    }

    /**
     * Asserts that every drop is cake, sits 15 above Alice and falls inside a square of side 2 ×
     * range centred on her, with the upper edges excluded; returns all the drops.
     */
    private Map<Location, Material> cakeAroundAlice(double range) {
        Map<Location, Material> drops = alice.getWorld().fallingBlocks;
        for (Map.Entry<Location, Material> drop : drops.entrySet()) {
            double dx = drop.getKey().getX() - alice.getLocation().getX();
            double dz = drop.getKey().getZ() - alice.getLocation().getZ();
            assertEquals(Material.CAKE_BLOCK, drop.getValue());
            assertEquals(alice.getLocation().getY() + 15, drop.getKey().getY(), 0);
            assertTrue(dx >= -range && dx < range && dz >= -range && dz < range);
        }
        return drops;
    }

    @Test
    public void cakePartyDropsCakeAroundTheSender() {
        // Without the slash this line runs as the console, so only the next line acts as Alice;
        // her single message means just one of the two runs broadcasts.
        server.dispatch("cakeparty");
        server.dispatch("/cakeparty");
        int drops = cakeAroundAlice(10).size();
        assertTrue(drops >= 15 && drops <= 39);
        assertEquals(Arrays.asList("\u00A74CAKE TIME"), alice.messages);
        assertEquals(alice.messages, bob.messages);
    }

    @Test
    public void megaCakePartyDrops51CakesAllAroundTheSender() {
        server.dispatch("/megacakeparty");
        assertEquals(51, cakeAroundAlice(15).size());
        assertEquals(1, alice.messages.size());
    }

    @Test
    public void cakeRainDropsOneCakeAboveEachPlayer() {
        server.dispatch("/cakerain");
        // Drops keep their spawn order, so Alice's cake at y = 64 + 15 = 79 comes before Bob's at
        // x = 5.
        assertEquals("[(0.0, 79.0, 0.0), (5.0, 79.0, 0.0)]", cakeAroundAlice(10).keySet().toString());
        assertEquals(Arrays.asList("\u00A74HALLELUJAH IT'S RAINING CAKE!"), bob.messages);
        assertEquals(alice.messages, bob.messages);
    }

    @Test
    public void cakeStrikePutsCakeOnTheLookedAtBlock() {
        // Taken before the command. From eye height 65.62 the 45-degree ray first enters the
        // ground at step 2.3, which is block (1, 63, 0), so the cake must sit at (1, 64, 0).
        Block target = alice.getTargetBlock(null, 100);
        server.dispatch("/cakestrike");
        assertEquals(92, alice.getWorld().getBlockTypeIdAt(target.getX(), target.getY() + 1, target.getZ()));
        assertEquals(Arrays.asList("\u00A74May the cake lords bless you"), alice.messages);
        assertTrue(bob.messages.isEmpty());
    }

    @Test
    public void cakeHatIsPutOnAndTakenOff() {
        server.dispatch("/cakehat");
        // An unrecognised argument must leave the cake on.
        server.dispatch("/cakehat xyz");
        assertEquals(Material.CAKE_BLOCK, alice.getInventory().getHelmet().getType());
        server.dispatch("/cakehat off");
        assertEquals(Material.AIR, alice.getInventory().getHelmet().getType());
    }
}
