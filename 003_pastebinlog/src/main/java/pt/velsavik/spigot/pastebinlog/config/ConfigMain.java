/*
 * Backs config.yml with the Pastebin developer key, login credentials and paste expiry. loadValues
 * fills the fields from the file, and parseAccount combines them, so it must be called after
 * loading. The expiry starts as ONE_DAY and falls back to ONE_DAY whenever the configured name
 * matches no PasteExpireDate constant.
 */
package pt.velsavik.spigot.pastebinlog.config;

import org.bukkit.configuration.ConfigurationSection;
import org.jpaste.pastebin.PasteExpireDate;
import org.jpaste.pastebin.account.PastebinAccount;

import pt.velsavik.spigot.mobcapture.framework.config.AbstractConfig;

public class ConfigMain extends AbstractConfig {

    private String developerKey;
    public PasteExpireDate pasteExpireDate;
    private String username, password;

    public ConfigMain() {
        super("config.yml", "Main config");

        this.pasteExpireDate = PasteExpireDate.ONE_DAY;
    }

    public PastebinAccount parseAccount() {
        return new PastebinAccount(developerKey, username, password);
    }

    @Override
    protected void loadValues() {
        this.developerKey = config.getString("developer-key");

        try {
            // valueOf needs the exact constant name, for example "ONE_DAY"; a spelling such as
            // "one_day" throws IllegalArgumentException and takes the fallback.
            this.pasteExpireDate = PasteExpireDate.valueOf(config.getString("paste-expire-date"));
        } catch (IllegalArgumentException ex) {
            pasteExpireDate = PasteExpireDate.ONE_DAY;
        }

        // Username and password are read from a nested "credentials" section, not from the top
        // level.
        ConfigurationSection credentials = config.getConfigurationSection("credentials");
        this.username = credentials.getString("username");
        this.password = credentials.getString("password");
    }

}
