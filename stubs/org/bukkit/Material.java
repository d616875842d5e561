// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit;

public enum Material {
	AIR, GRASS, MAP, ARMOR_STAND, DIAMOND_AXE, COMPASS, CAKE, BEDROCK, ICE, FEATHER, STAINED_GLASS_PANE,
	EMERALD_BLOCK, DIAMOND_BLOCK, REDSTONE_BLOCK, IRON_FENCE, DIAMOND_SWORD
}
