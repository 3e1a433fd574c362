// Bukkit stand-in: has event methods.
package org.bukkit.event;

public interface Listener {
}
