/*
 * Plugin entry point that runs after the base class's version hook. It loads the main and message
 * configs, builds a Pastebin account from the main config and logs in, then registers the paste
 * command. If login fails, the plugin disables itself and the command is never registered.
 * reload() re-reads both configs but leaves the existing account and its login untouched.
 */
package pt.velsavik.spigot.pastebinlog;

import org.bukkit.Bukkit;
import org.jpaste.pastebin.account.PastebinAccount;
import org.jpaste.pastebin.exceptions.LoginException;

import pt.velsavik.spigot.pastebinlog.command.CommandPaste;
import pt.velsavik.spigot.pastebinlog.config.ConfigMain;
import pt.velsavik.spigot.pastebinlog.config.ConfigMessages;
import pt.velsavik.spigot.pastebinlog.framework.CustomPlugin;
import pt.velsavik.spigot.mobcapture.framework.config.ConfigManager;

public class PastebinLog extends CustomPlugin {

    private ConfigManager configManager;
    private ConfigMain mainConfig;
    private ConfigMessages messagesConfig;
    private PastebinAccount pastebinAccount;

    @Override
    public void onEnable() {
        super.onEnable();

        // The base class leaves enumVersion null when the server version has no matching constant
        // and it has already disabled the plugin, so setup stops here.
        if (enumVersion == null) {
            return;
        }

        getLogger().info("Initializing configuration files..");
        this.configManager = new ConfigManager(this);
        this.mainConfig = configManager.fetchConfig(new ConfigMain());
        this.messagesConfig = configManager.fetchConfig(new ConfigMessages());

        try {
            getLogger().info("Setting up pastebin account..");
            // The account is built from the developer key and credentials that ConfigMain read
            // while it was being fetched, so the config must be loaded first.
            this.pastebinAccount = mainConfig.parseAccount();
            pastebinAccount.login();
        } catch (LoginException e) {
            getLogger().severe("Invalid pastebin account, the plugin will disable!");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        getLogger().info("Logged in successfully!");

        // This is only reached after a successful login, so the command executor always gets a
        // logged-in account.
        getCommand("paste").setExecutor(new CommandPaste(this));
    }

    public void reload() {
        mainConfig.reload();
        messagesConfig.reload();
    }

    public ConfigMain getMainConfig() {
        return mainConfig;
    }

    public ConfigMessages getMessagesConfig() {
        return messagesConfig;
    }

    public PastebinAccount getPastebinAccount() {
        return pastebinAccount;
    }
}
