// Stand-in for Fabric API's data generator: counts the packs made; this host runs no providers.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
    public int packs;

    public void createPack() {
        packs++;
    }
}
