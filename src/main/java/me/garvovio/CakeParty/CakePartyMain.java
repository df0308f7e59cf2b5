/*
 * Handles five commands that drop or place cake around players. The sender must be a player, then
 * each command name is matched case-insensitively and only its own block runs. cakeparty and
 * megacakeparty first fill an array with random points above the sender, then spawn a falling cake
 * at each one in turn with a 100 ms sleep between drops. cakerain drops one cake above every
 * online player, cakestrike shows lightning on the block the sender looks at and sets a cake above
 * it, and cakehat sets or clears the helmet slot. Chat text goes through CakePartyMessage so '&'
 * colour codes work.
 */
package me.garvovio.CakeParty;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class CakePartyMain extends JavaPlugin {
    public void onEnable(){
        System.out.println("CakeParty v1.0 is now enabled. It's party time!");

    }
    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args){
        // Console and other non-player senders stop here for every command, cakerain included,
        // because the later blocks use the sender as a Player.
        if(!(sender instanceof Player)){
            sender.sendMessage("Only players can throw cake");
            return true;
        }
        Player p = (Player)sender;
        if(cmd.getName().equalsIgnoreCase("cakeparty")){
            CakePartyMessage.broadcastMessage("&4CAKE TIME");
            // Gives 15 to 39 cakes: for example, Math.random() of 0.5 gives 15 + 12.5 = 27.5,
            // which the cast truncates to 27.
            int cakeAmount = (int)(15 + (Math.random()*25));
            double pIntx = p.getLocation().getX();
            double pInty = p.getLocation().getY();
            double pIntz = p.getLocation().getZ();
            Location[] cakeSpawn = new Location[cakeAmount];
            // Fills the array from the last index down to 0, so every slot is set before the spawn
            // loop reads it.
            for(int x = cakeAmount-1; x > -1; x--){
            	// Each offset lies in [-10, 10), so the cakes land in a 20 by 20 square centred on
            	// the sender.
            	double xVariation =(double)(Math.random()*20-10);
            	double zVariation =(double)(Math.random()*20-10);
            	double yAdd = 15.0; //Height above the player at which the cake will spawn
            	double cIntx = pIntx + xVariation;
            	double cIntz = pIntz + zVariation;
            	double cInty = pInty + yAdd;
            	World world = p.getWorld();
            	cakeSpawn[x] = new Location(world, cIntx, cInty, cIntz);
            }
            //Section that actually spawns in the cake.
            for(int i = 0; i<cakeAmount; i++){
                World world = p.getWorld();
                // One falling block per 100 ms, so the drops take at least 1.5 s before the
                // command returns.
                world.spawnFallingBlock(cakeSpawn[i], Material.CAKE_BLOCK, (byte) 0);
                // The sleep blocks the thread running the command. If it is interrupted, the error
                // is broadcast and the loop goes on with the next cake.
                try{
                    Thread.sleep(100);
                } catch(InterruptedException e){
                    CakePartyMessage.broadcastMessage("&4ERROR: It looks like the cake tyanny came to an abrupt end");
                    e.printStackTrace();
                }
            }
        }
        // Each command is its own if rather than an else-if, but a command has only one name, so
        // at most one block runs.
        if(cmd.getName().equalsIgnoreCase("megacakeparty")){
            CakePartyMessage.broadcastMessage("&4It looks like we're getting... *puts on shades* Iced. YEEEAAHHH ");
            double pIntx = p.getLocation().getX();
            double pInty = p.getLocation().getY();
            double pIntz = p.getLocation().getZ();
            // A fixed 51 points, indices 0 to 50, so with the 100 ms sleeps the drops take at
            // least 5.1 s.
            Location[] cakeSpawn = new Location[51];
            for(int x = 50; x > -1; x--){
            	// Offset lies in [-15, 15), so this area is 30 by 30 and centred on the player.
            	double xVariation =(double)(Math.random()*30-15);
            	double zVariation =(double)(Math.random()*30-15);
            	double yAdd = 15.0;
            	double cIntx = pIntx + xVariation;
            	double cIntz = pIntz + zVariation;
            	double cInty = pInty + yAdd;
            	World world = p.getWorld();
            	cakeSpawn[x] = new Location(world, cIntx, cInty, cIntz);
            }
            //Section that actually spawns in the cake.
            for(int i = 0; i<51; i++){
                World world = p.getWorld();
                world.spawnFallingBlock(cakeSpawn[i], Material.CAKE_BLOCK, (byte) 0);
                try{
                    Thread.sleep(100);
                } catch(InterruptedException e){
                    CakePartyMessage.broadcastMessage("&4ERROR: It looks like the cake tyanny came to an abrupt end");
                    e.printStackTrace();
                }
            }
        }
        if(cmd.getName().equalsIgnoreCase("cakerain")) {
            CakePartyMessage.broadcastMessage("&4HALLELUJAH IT'S RAINING CAKE!");
            // The length of this array sizes each per-player array, so index x refers to the same
            // player throughout the loop.
            Player[] onlinePlayers = Bukkit.getServer().getOnlinePlayers();
            double[] xInt = new double[onlinePlayers.length] ;
            double[] yInt = new double[onlinePlayers.length] ;
            double[] zInt = new double[onlinePlayers.length] ;
            Location[] playerLocation = new Location[onlinePlayers.length] ;
            int numOfPlayers = onlinePlayers.length;
            for(int x = 0; x < numOfPlayers; x++){
            	playerLocation[x] = onlinePlayers[x].getLocation();
            	xInt[x] = playerLocation[x].getX();
            	yInt[x] = playerLocation[x].getY();
            	zInt[x] = playerLocation[x].getZ();
            	double yAdd = 15.0;
            	World world = onlinePlayers[x].getWorld();
            	// One cake 15 blocks straight above each player, in that player's own world, with
            	// no random offset and no pause between players.
            	world.spawnFallingBlock(new Location(world, xInt[x], yInt[x]+yAdd, zInt[x]), Material.CAKE_BLOCK, (byte) 0);
            }
        	}
        if(cmd.getName().equalsIgnoreCase("cakestrike")){
            CakePartyMessage.sendMessage(p, "&4May the cake lords bless you");
            @SuppressWarnings("deprecation")
			Block target = p.getTargetBlock(null, 100);
            double cakestrikeX = target.getX();
            double cakestrikeY = target.getY();
            double cakestrikeZ = target.getZ();
            double yAdd = 1.0; //Places the cake one block above the target block
            double cakestrikeYfinal = cakestrikeY+yAdd;
            World world = p.getWorld();
            Location cakestrikeLoc = new Location(world, cakestrikeX, cakestrikeYfinal, cakestrikeZ);
            // strikeLightningEffect is visual only, so nothing at the target is damaged or set
            // alight.
            world.strikeLightningEffect(cakestrikeLoc);
            // An interrupted sleep is ignored, and the cake is still placed.
            try{
                Thread.sleep(100);
                //Short pause between the lightning and placing the cake
            } catch (InterruptedException e){
            }
            Block cakeLoc = world.getBlockAt(cakestrikeLoc);
            // Sets the block one above the target directly rather than as a falling block,
            // replacing whatever is there.
            cakeLoc.setTypeId(92);
        }
        if(cmd.getName().equalsIgnoreCase("cakehat")){
            // With no arguments the cake goes on the helmet slot, replacing any helmet already
            // worn.
            if(args.length == 0){
                PlayerInventory inv = p.getInventory();
                ItemStack cakehat = new ItemStack(Material.CAKE_BLOCK);
                inv.setHelmet(cakehat);
            }
            if(args.length == 1){
                // A single argument containing "rem" or "off" anywhere, such as "remove", clears
                // the helmet. Any other single word, or two or more arguments, does nothing.
                if(!args[0].contains("rem") && !args[0].contains("off")){
                    //Uneffective
                } else{
                    //Removes cakehat
                    PlayerInventory inv = p.getInventory();
                    ItemStack air = new ItemStack(Material.AIR);
                    inv.setHelmet(air); 
                }
            }
        }
        // Always true, so Bukkit never shows the command's usage text.
        return true;
    }
}
