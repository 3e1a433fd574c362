// Bukkit stand-in: one who sends commands; as it is, the console.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    protected String prefix = "";

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(prefix + message);
    }

    public boolean isOp() {
        return true;
    }

    /**
     * Only ops hold permissions here; Bukkit also grants those defaulting to true.
     */
    public boolean hasPermission(String name) {
        return isOp();
    }
}
