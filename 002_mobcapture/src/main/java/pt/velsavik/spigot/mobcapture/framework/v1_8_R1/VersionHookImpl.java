package pt.velsavik.spigot.mobcapture.framework.v1_8_R1;

import pt.velsavik.spigot.mobcapture.framework.api.VersionHook;

// This build holds no NMS hook for v1_8_R1: it can't be instantiated, so CustomPlugin refuses this version.
public abstract class VersionHookImpl extends VersionHook {
}
