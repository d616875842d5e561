/*
 * Runs a Bukkit plugin that loads three file-backed lists, opens the BungeeCord plugin channel,
 * applies config defaults, and wires command executors and event listeners, each given this
 * instance. Those handlers share its public state: the frozen UUIDs, the three lists, playersList,
 * the config and callClass. Disabling saves the lists back to their files. Incoming BungeeCord
 * PlayerList replies refresh playersList, /psa hands its subcommands on to their own executors,
 * and prefix() supplies the chat tag used in replies.
 */
package Core;

import Callers.CallClass;

import Commands.Ban;
import Commands.BungeeCrossMessage;
import Commands.Clearchat;
import Commands.Freeze;
import Commands.Inspect;
import Commands.Kick;
import Commands.Maintenance;
import Commands.Mutechat;
import Commands.SendStaff;
import Commands.Toggle;

import Core.List.ListStore;

import Events.Chat;
import Events.Death;
import Events.InvClick;
import Events.InvClose;
import Events.Join;
import Events.Login;
import Events.Move;
import Events.Quit;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class Core_2 extends JavaPlugin implements Listener, PluginMessageListener{
	
	
	/**
	 * UUIDs frozen in memory only; this class never writes them to disk, unlike frozenList, and
	 * Move checks both.
	 */
	public ArrayList<UUID> frozen = new ArrayList<>();
	/**
	 * The three lists below stay null until onEnable builds and loads them, and onDisable saves
	 * them, so an edit reaches disk between those points only if the caller saves it itself, as
	 * Chat does for staffLogs.
	 */
	public ListStore staffLogs;
	public ListStore bannedList;
	public ListStore frozenList;
	/**
	 * Built in onEnable with this instance; listeners and /psa use it for the help page and the
	 * date text in log entries.
	 */
	public CallClass callClass = null;
	public static JavaPlugin plugin;
	public Plugin _plugin = null;
	/**
	 * Names from the most recent BungeeCord PlayerList reply; it stays empty until one arrives.
	 */
	public ArrayList<String> playersList = new ArrayList<String>();
	
	public void onEnable(){
		
	_plugin = this;
	PluginManager pm = Bukkit.getServer().getPluginManager();
	callClass = new CallClass(this);
	
	//Load lists
	String pluginFolder = getDataFolder().getAbsolutePath();	
	(new File(pluginFolder)).mkdirs();
	// The data folder is created first so each list file has a parent directory, and every list is
	// loaded before any command or listener is registered, so handlers never see an unloaded list.
	this.staffLogs = new ListStore(new File(pluginFolder + File.separator + "staff-logs.txt"));
	this.bannedList = new ListStore(new File(pluginFolder + File.separator + "banned-players.txt"));
	this.frozenList = new ListStore(new File(pluginFolder + File.separator + "frozen-players.txt"));
	this.staffLogs.load();
	this.bannedList.load();
	this.frozenList.load();
		
	//Register channel
	Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	// This object is the incoming listener, so replies arrive in onPluginMessageReceived; the
	// outgoing registration is what allows messages to be sent on the same channel.
	Bukkit.getMessenger().registerIncomingPluginChannel(this, "BungeeCord", this);
	
	//Load configs
	getConfig().options().copyDefaults(true);
	// copyDefaults(true) merges the defaults bundled in the jar into the loaded config, and
	// saveDefaultConfig writes config.yml only when the file does not exist yet.
	saveDefaultConfig();
	
	//Set-up commands
	getCommand("ban").setExecutor(new Ban(this));
	// getCommand returns null for a name not declared in plugin.yml, so a command added here
	// without a matching declaration throws a NullPointerException during enable.
	getCommand("kick").setExecutor(new Kick(this));
	getCommand("bcm").setExecutor(new BungeeCrossMessage(this));
	getCommand("clearchat").setExecutor(new Clearchat(this));
	getCommand("freeze").setExecutor(new Freeze(this));
	getCommand("inspect").setExecutor(new Inspect(this));
	getCommand("maintenance").setExecutor(new Maintenance(this));
	getCommand("mutechat").setExecutor(new Mutechat(this));
	getCommand("sendstaff").setExecutor(new SendStaff(this));
	getCommand("toggle").setExecutor(new Toggle(this));
	
	//Set-up events
	pm.registerEvents(new Chat(this), this);
	// Each listener reads the shared fields and the config at event time, so changes made by
	// commands take effect on the next event without re-registering.
	pm.registerEvents(new Death(this), this);
	pm.registerEvents(new InvClick(this), this);
	pm.registerEvents(new InvClose(this), this);
	pm.registerEvents(new Join(this), this);
	pm.registerEvents(new Login(this), this);
	pm.registerEvents(new Move(this), this);
	pm.registerEvents(new Quit(this), this);
	
	saveDefaultConfig();
	
	getLogger().log(Level.INFO, "-------------------------------------------------------");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                   PSAdmin1.13                       |");
	getLogger().log(Level.INFO, "|                   (Version 1)                       |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|            Copyright 2016 ExampleAuthor             |");
	getLogger().log(Level.INFO, "|           Acme plugin has reserved rights           |");
	getLogger().log(Level.INFO, "|              Created by ExampleAuthor               |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                    Enabling...                      |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "-------------------------------------------------------");
	
	}
	
	/**
	 * Saves the lists that onEnable loaded, so changes kept only in memory are written here.
	 */
	public void onDisable(){
	_plugin = null;
	
	//Save lists to files
	this.staffLogs.save();
	this.bannedList.save();
	this.frozenList.save();
	
	getLogger().log(Level.INFO, "-------------------------------------------------------");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                   PSAdmin1.13                       |");
	getLogger().log(Level.INFO, "|                   (Version 1)                       |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|            Copyright 2016 ExampleAuthor             |");
	getLogger().log(Level.INFO, "|           Acme plugin has reserved rights           |");
	getLogger().log(Level.INFO, "|              Created by ExampleAuthor               |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "|                    Disabling...                     |");
	getLogger().log(Level.INFO, "|                                                     |");
	getLogger().log(Level.INFO, "-------------------------------------------------------");

	}
	
	public void onPluginMessageReceived(String channel, Player player, byte[] message){
		if(!channel.equals("BungeeCord")) return;
		ByteArrayDataInput in = ByteStreams.newDataInput(message);
		// The first UTF string names the BungeeCord subchannel; only PlayerList replies are
		// handled and any other subchannel is ignored.
		String subchannel = in.readUTF();
		if(subchannel.equals("PlayerList")){
			// Skip the server name
			in.readUTF();
			// The name list comes as one string joined by ", ", so "a, b, c" splits into three
			// entries; clearing first makes playersList hold only the latest reply.
			String[] names = in.readUTF().split(", ");
			this.playersList.clear();
			for(String s : names) this.playersList.add(s);
			return;
		}
	}
	
	/**
	 * Runs /psa, which plugin.yml declares with no executor of its own: /psa <sub> <args...> is
	 * handed to the executor registered for <sub>, and no or an unknown subcommand gets the help page.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Checking the length first avoids an index error on a bare /psa, and an unknown name also
		// yields null.
		Command sub = (args.length > 0) ? getCommand(args[0]) : null;
		if(sub == null){
			callClass.sendHelp(sender);
			return true;
		}
		// For /psa ban x y the ban executor gets label "ban" and args ["x", "y"], exactly as if
		// /ban x y had been typed.
		return sub.getExecutor().onCommand(sender, sub, args[0], Arrays.copyOfRange(args, 1, args.length));
	}
	
	/**
	 * RESET at the end stops the green and bold from carrying into the text appended after the
	 * prefix.
	 */
	public String prefix(){
		return ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "PSA >> " + ChatColor.RESET;
			
	}

}
