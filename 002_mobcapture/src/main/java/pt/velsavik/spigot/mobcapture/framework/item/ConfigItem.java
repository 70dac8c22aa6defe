/*
 * Describes a menu item by material, name and lore messages, starting from defaults set in code
 * that load can override from a config section.
 */
package pt.velsavik.spigot.mobcapture.framework.item;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.material.MaterialData;

import pt.velsavik.spigot.mobcapture.framework.message.Message;
import pt.velsavik.spigot.mobcapture.framework.utils.ConfigUtils;

public class ConfigItem {

    private MaterialData material;
    private Message name;
    private List<Message> lore = new LinkedList<>();

    public ConfigItem(MaterialData defaultMaterial, String defaultName) {
        this(defaultMaterial, new Message(defaultName));
    }

    public ConfigItem(MaterialData defaultMaterial, Message defaultName) {
        this.material = defaultMaterial;
        this.setName(defaultName);
    }

    public void addLore(Message message) {
        this.lore.add(message);
    }

    /**
     * Type and name replace the defaults only when present and, for type, parseable; lore lines
     * are appended, so calling load twice repeats them after any lore already added.
     */
    public void load(ConfigurationSection section) {
        MaterialData material = ConfigUtils.parseMaterialData(section.getString("type"));
        if (material != null) {
            this.material = material;
        }
        String name = section.getString("name");
        if (name != null) {
            // Names from config are colour-translated, since the one-argument Message constructor
            // colours its text.
            setName(new Message(name));
        }
        for (String lore : section.getStringList("lore"))
            this.addLore(new Message(lore));
    }

    public MaterialData getMaterial() {
        return this.material;
    }

    public void setName(Message name) {
        this.name = name;
    }

    public Message getName() {
        return this.name;
    }

    public List<Message> getLore() {
        return this.lore;
    }
}
