// Stand-in for a Minecraft server: plug-ins and players from the arguments, commands from standard input.
import com.earth2me.essentials.Essentials;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        Bukkit.plugins.clear();
        Bukkit.players.clear();
        Essentials essentials = new Essentials();
        for (String arg : args) {
            String name = arg.replaceAll("^[+~]|:.*", "");
            if (arg.startsWith("+")) {
                Bukkit.plugins.put(name, name.equals("Essentials") ? essentials : () -> name);
                continue;
            }
            boolean vanished = arg.startsWith("~");
            Player player = new Player(name, List.of(arg.replaceAll("^[^:]*:?", "").split(",")), Map.of("vanished", List.of(() -> vanished)));
            essentials.vanished.put(player, vanished);
            Bukkit.players.put(name, player);
        }
        String main = new Yaml().<Map<String, String>>load(ExampleServer.class.getResourceAsStream("/plugin.yml")).get("main");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            // An undeclared command gives null and throws here, where a server would report an
            // unknown command.
            plugin.getCommand(words[1]).execute(Bukkit.players.get(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
