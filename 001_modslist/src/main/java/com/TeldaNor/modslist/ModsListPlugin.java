/*
 * Logs a line when the plugin is enabled or disabled and answers the modslist command by listing
 * installed Forge mods, read through reflection. The command checks a permission, sends a header,
 * walks the ModList singleton's mods sending one coloured line each, then sends a footer even if
 * the lookup failed.
 */
package com.TeldaNor.modslist;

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
        // Returning false for other command names lets Bukkit show the command's usage.
        if (command.getName().equalsIgnoreCase("modslist")) {

            // Verificación de permisos
            if (!sender.hasPermission("mtmodslist.use")) {
                sender.sendMessage("§cNo tienes permiso para usar este comando.");
                return true;
            }

            sender.sendMessage("§a===== Lista de Mods Instalados =====");

            try {
                // Accedemos a la lista de mods de Forge mediante reflexión
                Class<?> modListClass = Class.forName("net.minecraftforge.fml.ModList");
                // get is static, so the invoke target is null.
                Object modList = modListClass.getMethod("get").invoke(null);

                Iterable<?> mods = (Iterable<?>) modListClass.getMethod("getMods").invoke(modList);

                for (Object mod : mods) {
                    // Methods are looked up on each mod's runtime class; if one is missing, the
                    // exception ends the list partway, and lines already sent remain.
                    String modId = mod.getClass().getMethod("getModId").invoke(mod).toString();
                    String modName = mod.getClass().getMethod("getDisplayName").invoke(mod).toString();
                    String modVersion = mod.getClass().getMethod("getVersion").invoke(mod).toString();

                    sender.sendMessage("§b- " + modName + " §7(" + modId + " v" + modVersion + ")");
                }
            } catch (Exception e) {
                // Any reflection failure lands here, such as ClassNotFoundException on servers
                // without Forge classes.
                sender.sendMessage("§cNo se pudo obtener la lista de mods (¿no estás en Mohist/Forge?).");
                e.printStackTrace();
            }

            sender.sendMessage("§a===================================");
            return true;
        }
        return false;
    }
}
