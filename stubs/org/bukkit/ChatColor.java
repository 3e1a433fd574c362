// Bukkit stand-in: chat colours.
package org.bukkit;

public enum ChatColor {
    /**
     * Only six of Bukkit's colours.
     */
    GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
