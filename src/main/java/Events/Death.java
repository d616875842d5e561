package Events;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener{

	Core_2 plugin;
	
	public Death(Core_2 instance){
		this.plugin = instance;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		if(!this.plugin.getConfig().getBoolean("custom-death-messages")) return;
		Player player = e.getEntity();
		if((player instanceof Player)){
			if(e.getEntity().getLastDamageCause() != null){
				// The vanilla message is cleared before the cause is checked, and put back after the
				// checks for any cause not matched below.
				String deathMessage = e.getDeathMessage();
				e.setDeathMessage(null);
				DamageCause dc = e.getEntity().getLastDamageCause().getCause();
				if(dc == DamageCause.FALL){
					Bukkit.broadcastMessage(ChatColor.GREEN + "(!) " + ChatColor.GRAY + player.getName() + ChatColor.GREEN + " was on their phone and hit the ground too hard!");
					return;
				}else{
					if(dc == DamageCause.DROWNING){
						Bukkit.broadcastMessage(ChatColor.AQUA + "(!) " + ChatColor.GRAY + player.getName() + ChatColor.AQUA + " forgot their scuba gear and drowned!");
						return;
					}else{
						if((dc == DamageCause.FIRE) || (dc == DamageCause.LAVA)){
							Bukkit.broadcastMessage(ChatColor.RED + "(!) " + ChatColor.GRAY + player.getName() + ChatColor.RED + " felt the wrath of satan and burned to death!");
							return;
						}else{
							if(dc == DamageCause.SUFFOCATION){
								Bukkit.broadcastMessage(ChatColor.YELLOW + "(!) " + ChatColor.GRAY + player.getName() + ChatColor.YELLOW + " never brought a pickaxe and suffocated!");
								return;
							}else{
								// A projectile death gets a message only when a player is the
								// killer. Arrows from any other shooter fall through to the vanilla
								// message.
								if((dc == DamageCause.PROJECTILE) && (e.getEntity().getKiller() instanceof Player)){
									Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "(!) " + ChatColor.GRAY + player.getName() + ChatColor.LIGHT_PURPLE + " got Katnissed by " + ChatColor.GRAY + e.getEntity().getKiller().getName());
									return;
								}
							}
						}
					}
				}
				e.setDeathMessage(deathMessage);
			}
		}
	}
	
}
