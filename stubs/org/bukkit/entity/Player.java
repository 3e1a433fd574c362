// Bukkit stand-in: a player; ops hold every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final String name;
    private final boolean op;
    private int health = 20;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
        this.prefix = "[" + name + "] ";
    }

    public String getDisplayName() {
        return name;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    /**
     * hasPermission follows op alone; Bukkit also checks granted permissions.
     */
    @Override
    public boolean isOp() {
        return op;
    }
}
