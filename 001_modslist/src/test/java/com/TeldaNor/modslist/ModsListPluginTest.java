/*
 * Checks ModsListPlugin through its command handler and lifecycle hooks: a sender without the
 * permission is refused, other command names are left unhandled, a permitted sender gets one line
 * per mod read from the file named by the forge.mods property, and enabling and disabling are
 * logged.
 */
package com.TeldaNor.modslist;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Test;

public class ModsListPluginTest {
    private static final String HEADER = "§a===== Lista de Mods Instalados =====";
    private static final String FOOTER = "§a===================================";

    private final ModsListPlugin plugin = new ModsListPlugin();

    /**
     * Runs one command with no arguments, using a sender that records every message in order and
     * holds only the given permission, asserts whether the plugin reported the command as handled,
     * and returns the recorded messages.
     */
    private List<String> type(String permission, String name, boolean handled) {
        List<String> messages = new ArrayList<>();
        CommandSender sender = new CommandSender() {
            public void sendMessage(String message) {
                messages.add(message);
            }

            public boolean hasPermission(String asked) {
                return asked.equals(permission);
            }
        };
        assertEquals(handled, plugin.onCommand(sender, new Command(name), name, new String[0]));
        return messages;
    }

    @Test
    public void refusesWithoutPermission() {
        // The refusal still counts as handled, so the server shows no unknown-command reply.
        assertEquals(List.of("§cNo tienes permiso para usar este comando."), type("", "modslist", true));
    }

    @Test
    public void leavesOtherCommands() {
        assertEquals(List.of(), type("mtmodslist.use", "help", false));
    }

    @Test
    public void listsModsOrReportsFailure() throws Exception {
        Path mods = Files.createTempFile("mods", ".txt");
        Files.write(mods, List.of("jei;Just Enough Items;15.2", "jade;Jade;11.6"));
        System.setProperty("forge.mods", mods.toString());
        assertEquals(List.of(HEADER, "§b- Just Enough Items §7(jei v15.2)", "§b- Jade §7(jade v11.6)", FOOTER),
                type("mtmodslist.use", "modslist", true));
        // Once the file is gone, ModList.get cannot read it, so the next call takes the failure
        // path; the upper-case label shows that the name match ignores case.
        Files.delete(mods);
        assertEquals(List.of(HEADER, "§cNo se pudo obtener la lista de mods (¿no estás en Mohist/Forge?).", FOOTER),
                type("mtmodslist.use", "MODSLIST", true));
    }

    @Test
    public void logsEnableAndDisable() {
        List<String> logged = new ArrayList<>();
        // The filter records each message and returns false, so nothing reaches the console.
        plugin.getLogger().setFilter(record -> {
            logged.add(record.getMessage());
            return false;
        });
        plugin.onEnable();
        plugin.onDisable();
        assertEquals(List.of("ModsListPlugin habilitado correctamente.", "ModsListPlugin deshabilitado."), logged);
    }
}
