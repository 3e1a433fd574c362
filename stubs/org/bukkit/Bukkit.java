// Bukkit stand-in: reaches the running server.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static void reload() {
        server.reload();
    }
}
