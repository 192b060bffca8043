// Stand-in for Fabric Loader's interface, not the real library.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
