/*
 * Drives the plugin end to end on the stub server: each test gets a fresh temporary folder, an
 * enabled server and the op player Alice online, then dispatches commands and compares the chat
 * lines sent back. Config changes are made by editing the YAML file on disk, so the reload tests
 * show that /uireload and /srl reread it.
 */
package me.ValriLia.Info;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Player alice = new Player("Alice", true);
    private final Player bob = new Player("Bob", false);
    private Server server;
    private Path config;

    @Before
    public void start() {
        // The stub server puts the plugin's data under its plugin.yml name, UserInformer, inside
        // the plugins folder.
        config = folder.getRoot().toPath().resolve("UserInformer/config.yml");
        server = new Server(folder.getRoot());
        server.enable();
        server.join(alice);
    }

    /**
     * Returns Alice's live message list, so read it before the next run clears it.
     */
    private List<String> run(String command) {
        alice.messages.clear();
        server.dispatch(alice, command);
        return alice.messages;
    }

    private void renameServer() throws Exception {
        Files.writeString(config, Files.readString(config).replace("servername: Servername", "servername: Neu"));
    }

    private String last(Player player) {
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    public void enableWritesDefaultsAndKeepsTheOwnersValue() throws Exception {
        Files.writeString(config, "Config:\n  servername: Eigener\n");
        // Enables a second server over the same folder, so the plugin meets the owner's file; 14
        // counts lines holding a key and a value, which leaves out section lines such as Config:.
        start();
        assertEquals(14, Files.readAllLines(config).stream().filter(line -> line.contains(": ")).count());
        assertTrue(run("/sponsor").get(0).contains(" Eigener Sponsor "));
    }

    @Test
    public void sponsor() {
        String frame = "§6--------------[§3 Servername Sponsor §6]--------------";
        assertEquals(List.of(frame, "", "§c[UserInformer]§a Wir werden gesponsort von: BarackObama,Notch,MojangTeam,Nitrado", "", frame),
                run("/sponsor"));
    }

    @Test
    public void plAndPlugins() {
        for (String command : new String[] {"/pl", "/plugins"}) {
            assertEquals(List.of("§fPlugins (5): §aUserInformer,ExampleDev,ServerOwnerInfo,Minecraft,AutoBanForGrief"), run(command));
        }
    }

    @Test
    public void serverinfo() {
        List<String> lines = run("/serverinfo");
        assertEquals(List.of("§a4. §c1GB", "§a6. §c80GB", "§a8. §cNitrado"), List.of(lines.get(5), lines.get(7), lines.get(9)));
    }

    @Test
    public void news() {
        assertEquals(List.of("§a1. Dieses Plugin hat nun die News funktion", "§a2. Vielen Dank fürs Downloaden;)", "§a3. Macht euch fürs nächste Update bereit!", "§a4. Mir fällt kein Bsp mehr ein :(",
                "§a5. Naja habt Spaß!Achja Benutze Farbcodes mit § !"),
                run("/news").subList(1, 6));
    }

    @Test
    public void ram() {
        List<String> lines = run("/ram");
        // Only the layout is checked, since the MB figures depend on the JVM's memory.
        assertTrue(lines.get(0).matches("§e\\[Max / Benutzt\\]  §r§a\\d+ MB / \\d+ MB"));
        assertTrue(lines.get(1).matches("§e\\[Frei\\] §r§a\\d+ MB"));
    }

    @Test
    public void uireloadReadsTheEditedConfig() throws Exception {
        renameServer();
        assertEquals(List.of("§c[UserInformer]§aReload Erfolgreich"), run("/uireload"));
        assertTrue(run("/sponsor").get(0).contains(" Neu Sponsor "));
    }

    @Test
    public void srlReloadsAndTellsEveryone() throws Exception {
        server.join(bob);
        renameServer();
        String message = run("/srl").get(0);
        assertTrue(message.startsWith("§c[UserInformer]§aServer Reload fertig."));
        // The reload message reaches Bob too, so it goes to other players and not only to the
        // sender.
        assertEquals(message, last(bob));
        assertTrue(run("/sponsor").get(0).contains(" Neu Sponsor "));
    }

    @Test
    public void joinAnnouncesAndCountsHearts() {
        bob.setHealth(7);
        server.join(bob);
        // Health 7 on the stub's 20-point scale is expected to read as 3 of 10 hearts.
        assertEquals(List.of("§6[§a+§6] §aBob ist nun Online.", "Hab Viel Spaß auf unserem Server!", "Du hast 3 von 10 Herzen."), bob.messages);
        assertEquals(bob.messages.get(0), last(alice));
    }

    @Test
    public void quitTellsThePlayersStillOnline() {
        server.join(bob);
        // Server.quit removes Bob before the event, so only Alice gets the offline line.
        server.quit("Bob");
        assertEquals("§6[§c-§6] §cBob ist nun Offline.", last(alice));
    }

    @Test
    public void commandsNeedAPermittedPlayer() {
        server.join(bob);
        bob.messages.clear();
        // Join messages are cleared so that any later line could only come from the commands.
        server.console.messages.clear();
        for (String command : "/sponsor /pl /plugins /serverinfo /news /ram /srl /uireload".split(" ")) {
            server.dispatch(bob, command);
            server.dispatch(server.console, command);
        }
        assertEquals(List.of(), bob.messages);
        // No Unknown command line either, so each command is declared in plugin.yml; the console
        // counts as op in the stub yet still gets no reply.
        assertEquals(List.of(), server.console.messages);
    }
}
