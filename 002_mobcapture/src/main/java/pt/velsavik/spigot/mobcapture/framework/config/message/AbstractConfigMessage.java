/*
 * Config base whose file is always messages.yml, with a fixed one-line description.
 */
package pt.velsavik.spigot.mobcapture.framework.config.message;

import pt.velsavik.spigot.mobcapture.framework.config.AbstractConfig;

public abstract class AbstractConfigMessage extends AbstractConfig {

    protected AbstractConfigMessage() {
        super("messages.yml", "File containing all messages");
    }
}
