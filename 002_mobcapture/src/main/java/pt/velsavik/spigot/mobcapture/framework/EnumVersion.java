/*
 * Lists the supported server versions, each with a display label and its version-specific
 * VersionHook class. isBefore and isAfter compare ordinals, so declaration order must match
 * release order and new versions go after V1_12_R1. Constant names must equal the upper-cased
 * Bukkit version string, because CustomPlugin looks them up with valueOf.
 */
package pt.velsavik.spigot.mobcapture.framework;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import pt.velsavik.spigot.mobcapture.framework.api.VersionHook;
import pt.velsavik.spigot.mobcapture.framework.v1_8_R1.VersionHookImpl;

@Getter
@RequiredArgsConstructor
public enum EnumVersion {

    V1_8_R1("1.8 R1", VersionHookImpl.class),
    V1_8_R2("1.8 R2", pt.velsavik.spigot.mobcapture.framework.v1_8_R2.VersionHookImpl.class),
    V1_8_R3("1.8 R3", pt.velsavik.spigot.mobcapture.framework.v1_8_R3.VersionHookImpl.class),
    V1_9_R1("1.9 R1", pt.velsavik.spigot.mobcapture.framework.v1_9_R1.VersionHookImpl.class),
    V1_9_R2("1.9 R2", pt.velsavik.spigot.mobcapture.framework.v1_9_R2.VersionHookImpl.class),
    V1_10_R1("1.10 R1", pt.velsavik.spigot.mobcapture.framework.v1_10_R1.VersionHookImpl.class),
    V1_11_R1("1.11 R1", pt.velsavik.spigot.mobcapture.framework.v1_11_R1.VersionHookImpl.class),
    V1_12_R1("1.12 R1", pt.velsavik.spigot.mobcapture.framework.v1_12_R1.VersionHookImpl.class);

    private final String version;
    private final Class<? extends VersionHook> hookClass;

    /**
     * For example, V1_8_R3.isBefore(V1_9_R1) is true, because ordinal 2 is less than 3.
     */
    public boolean isBefore(EnumVersion version) {
        return ordinal() < version.ordinal();
    }

    public boolean isAfter(EnumVersion version) {
        return ordinal() > version.ordinal();
    }
}
