/*
 * Checks one load of the mod. Before Host runs, the bandit supplier has nothing to return.
 * Afterwards four entity types, thirteen items, three sounds and the tab exist, and the setup line
 * is in the captured error log.
 */
package com.fenranex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    @Test
    void hostLoadFillsTheRegistriesAndLogsSetup() {
        // This only throws while Host is uninitialised, so it must come before Host.load, whose
        // first call does the loading.
        assertThrows(NullPointerException.class, FenraNexMod.BANDIT::get);
        Host.load();
        for (String name : new String[] { "bandit", "mounted_bandit", "bullet", "freeze_bullet" }) {
            assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("fenranex", name)), name);
        }
        assertSame(FenraNexMod.CRYO_GUN.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("fenranex", "cryo_gun")));
        assertEquals(13, ForgeRegistries.ITEMS.getKeys().size());
        assertEquals(3, ForgeRegistries.SOUND_EVENTS.getKeys().size());
        assertNotNull(FenraNexMod.BANDIT_TAB.get());
        assertTrue(Host.LOG.contains("HAYDUT NPC MOD INITIALIZED"), Host.LOG);
    }
}
