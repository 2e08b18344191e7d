// Stand-in for a Mohist server: starts the plug-in that plugin.yml names and hands it the console
// commands read from standard input.
package stub;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    public static void main(String[] args) throws Exception {
        String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes(), "UTF-8");
        Matcher main = Pattern.compile("(?m)^main:\\s*(\\S+)").matcher(yml);
        main.find();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main.group(1)).getDeclaredConstructor().newInstance();
        plugin.onEnable();

        List<String> permissions = Arrays.asList(System.getProperty("permissions", "").split(","));
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            // Permissions come only from the comma-separated permissions system property, unlike
            // Bukkit, where the console sender holds every permission.
            public boolean hasPermission(String permission) {
                return permissions.contains(permission);
            }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+");
            if (!plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                System.out.println("Unknown command: " + words[0]);
            }
        }
        plugin.onDisable();
    }
}
