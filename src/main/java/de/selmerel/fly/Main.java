/*
 * Registers FlyCMD as the executor of the fly command on enable and holds the message prefixes it
 * uses.
 */
package de.selmerel.fly;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    public static String PREFIX_YES = "§2[Fly]§7§o ";
    public static String PREFIX_NO = "§4[Fly]§7§o ";

    @Override
    public void onEnable() {
        getCommand("fly").setExecutor(new FlyCMD());
    }

}
