/*
 * Adds a Bukkit command that lists installed Forge mods to whoever runs it, reaching Forge's mod
 * list through reflection so the plugin needs no compile-time Forge classes. The mod-list
 * singleton comes from its static get, getMods yields the entries, and each entry's id, display
 * name and version are read reflectively into one chat line.
 */
package com.TeldaNor.modslist;

import java.lang.reflect.Method;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class ModsListPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("ModsListPlugin habilitado correctamente.");
    }

    @Override
    public void onDisable() {
        getLogger().info("ModsListPlugin deshabilitado.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for other commands lets Bukkit show that command's usage.
        if (command.getName().equalsIgnoreCase("modslist")) {
            sender.sendMessage("§a===== Lista de Mods Instalados =====");

            try {
                // Forge ModList API usando reflexión
                Class<?> modListClass = Class.forName("net.minecraftforge.fml.ModList");
                Method getInstance = modListClass.getMethod("get");
                // Static method, so invoke takes null as its target.
                Object modList = getInstance.invoke(null);

                Method getMods = modListClass.getMethod("getMods");
                Iterable<?> mods = (Iterable<?>) getMods.invoke(modList);

                for (Object mod : mods) {
                    // Looked up on each entry's runtime class, so differing entry classes still
                    // resolve.
                    Method getModId = mod.getClass().getMethod("getModId");
                    Method getDisplayName = mod.getClass().getMethod("getDisplayName");
                    Method getVersion = mod.getClass().getMethod("getVersion");

                    String modId = getModId.invoke(mod).toString();
                    String modName = getDisplayName.invoke(mod).toString();
                    String modVersion = getVersion.invoke(mod).toString();

                    sender.sendMessage("§b- " + modName + " §7(" + modId + " v" + modVersion + ")");
                }

            } catch (Exception e) {
                // A missing class or method, or a null id, name or version, ends the listing here,
                // keeping lines already sent.
                sender.sendMessage("§cNo se pudo obtener la lista de mods (¿no estás en Mohist/Forge?).");
                e.printStackTrace();
            }

            // Sent on success or failure, since it follows the catch.
            sender.sendMessage("§a===================================");
            return true;
        }
        return false;
    }
}
