// Stand-in server: loads a plug-in as a server does, then takes player actions as console lines
// (listed in the README) and prints what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRegisterChannelEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {

    public final Server server = new Server();
    public final StandInEconomy economy = new StandInEconomy();
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, LivingEntity> mobs = new HashMap<>();
    final JavaPlugin plugin;

    /** Enables the plug-in whose plugin.yml the loader holds, with its data folder under plugins. */
    @SuppressWarnings("unchecked")
    public Console(ClassLoader loader, File plugins) throws Exception {
        server.getServicesManager().register(Economy.class, economy);
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (String label : ((Map<String, Object>) description.get("commands")).keySet())
            server.commands.put(label, new Command());
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, new File(plugins, (String) description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            console.line(line);
        console.line("stop");
    }

    /** Runs one line on the server thread; an error in it is printed. */
    public void line(String line) throws InterruptedException {
        if (line.isBlank())
            return;
        try {
            server.scheduler.submit(() -> run(line.trim().split("\\s+"))).get();
        } catch (ExecutionException e) {
            System.out.println("error: " + e.getCause());
        }
    }

    void run(String[] words) {
        Player player = players.get(words.length > 1 ? words[1] : "");
        switch (words[0]) {
            case "console" -> command(System.out::println, words, 1);
            case "join" -> join(words[1], words.length > 2 ? words[2] : "world");
            case "cmd" -> command(player, words, 2);
            case "click" -> click(player, Integer.parseInt(words[2]));
            case "money" -> economy.depositPlayer(player, Double.parseDouble(words[2]));
            case "level" -> {
                player.setLevel(Integer.parseInt(words[2]));
                player.setExp(0);
            }
            case "hold" -> hold(player, Material.valueOf(words[2]), Arrays.asList(words).subList(3, words.length));
            case "damage" -> hurt(words[1], new EntityDamageEvent(player, Double.parseDouble(words[2])));
            // Without a fourth word the damager is null, which Bukkit's EntityDamageByEntityEvent
            // never is.
            case "hit" -> hurt(words[1], new EntityDamageByEntityEvent(words.length > 3 ? entity(words[3]) : null, entity(words[1]),
                    Double.parseDouble(words[2])));
            case "respawn" -> {
                for (Attribute attribute : Attribute.values())
                    player.getAttribute(attribute).setBaseValue(attribute.defaultValue);
                player.setHealth(Attribute.GENERIC_MAX_HEALTH.defaultValue);
                call(new PlayerRespawnEvent(player));
            }
            case "move" -> {
                // A server fires PlayerMoveEvent before the move, with from and to, and lets it be
                // cancelled; here the player is moved first and the event carries neither.
                player.teleport(at(player.getWorld(), words, 2));
                call(new PlayerMoveEvent(player));
            }
            case "world" -> {
                player.teleport(new Location(server.getWorld(words[2]), 0, 64, 0, 0, 0));
                call(new PlayerChangedWorldEvent(player));
            }
            case "swing" -> call(new PlayerInteractEvent(player));
            case "mob" -> mobs.put(words[1], new LivingEntity(at(server.getWorld(words[2]), words, 3)));
            case "show" -> show(words[1]);
            case "stop" -> {
                plugin.onDisable();
                System.exit(0);
            }
            default -> System.out.println("unknown line: " + String.join(" ", words));
        }
    }

    /** X Y Z, then YAW and PITCH if given, from words[from] on. */
    Location at(World world, String[] words, int from) {
        double[] values = new double[5];
        for (int i = 0; i < 5 && from + i < words.length; i++)
            values[i] = Double.parseDouble(words[from + i]);
        return new Location(world, values[0], values[1], values[2], (float) values[3], (float) values[4]);
    }

    void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    void join(String name, String world) {
        Player player = new Player(name, new Location(server.getWorld(world), 0, 64, 0, 0, 0));
        players.put(name, player);
        call(new PlayerLoginEvent(player));
        call(new PlayerJoinEvent(player));
        call(new PlayerRegisterChannelEvent(player));
        System.out.println(name + " joined " + world);
    }

    void command(CommandSender sender, String[] words, int at) {
        String label = words[at].replaceFirst("^/", "");
        Command command = server.commands.get(label);
        if (command == null)
            System.out.println("unknown command: " + label);
        else if (!command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length)))
            System.out.println("usage: /" + label);
    }

    /** An uncancelled click in the menu takes the slot's item, as a server moves it to the cursor. */
    void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            System.out.println(player.getName() + " has no menu open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, player, slot);
        call(event);
        // No cursor is kept, so the taken item is simply gone. Raw slots at or past the menu's
        // size belong to the player's own inventory, which a server would change but which this
        // leaves as it is.
        if (!event.isCancelled() && slot < view.getTopInventory().getSize())
            view.getTopInventory().setItem(slot, null);
    }

    void hold(Player player, Material type, List<String> lore) {
        ItemStack item = new ItemStack(type, 1);
        if (!lore.isEmpty()) {
            ItemMeta meta = item.getItemMeta();
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
        player.getInventory().setItemInMainHand(item);
    }

    /** A player or a mob. */
    LivingEntity entity(String name) {
        return players.containsKey(name) ? players.get(name) : mobs.get(name);
    }

    void hurt(String name, EntityDamageEvent event) {
        call(event);
        LivingEntity entity = (LivingEntity) event.getEntity();
        entity.damage(event.getDamage(), null);
        System.out.printf("%s takes %.2f damage%n", name, event.getDamage());
        if (entity.getHealth() <= 0) {
            System.out.println(name + " died");
            // A mob that dies fires no event here, while a server fires EntityDeathEvent for it.
            if (entity instanceof Player player)
                call(new PlayerDeathEvent(player));
        }
    }

    void show(String name) {
        LivingEntity entity = entity(name);
        Location at = entity.getLocation();
        System.out.printf("%s in %s at %.2f %.2f %.2f: health %.2f/%.2f%n", name, at.getWorld().getName(), at.getX(), at.getY(),
                at.getZ(), entity.getHealth(), entity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
        if (!(entity instanceof Player player))
            return;
        for (Attribute attribute : Attribute.values())
            System.out.printf("  %s %.3f%n", attribute, player.getAttribute(attribute).getValue());
        System.out.printf("  level %d, progress %.2f, balance %.2f%n", player.getLevel(), player.getExp(), economy.getBalance(player));
        InventoryView view = player.getOpenInventory();
        if (view == null)
            return;
        System.out.println("  menu " + view.getTitle());
        for (int slot = 0; slot < view.getTopInventory().getSize(); slot++) {
            ItemStack item = view.getTopInventory().getItem(slot);
            if (item != null)
                System.out.printf("  slot %d: %s %s%n", slot, item.getType(), item.getItemMeta().getDisplayName());
        }
    }
}
