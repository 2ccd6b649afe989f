/*
 * Checks what loading registered. It covers the bandit attributes and spawn placement, the
 * creative tab's contents and order, and the renderer each entity type gets on the client. The
 * suppliers only resolve after Host.load, which the class runs first.
 */
package com.fenranex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class RegistrationTest {
    @BeforeAll
    static void load() {
        Host.load();
    }

    @Test
    void banditsGetTheirAttributesAndSpawnRules() {
        ServerLevel level = new ServerLevel();
        // Both bandits are created without being added to the level. Health and attributes come
        // with the type.
        BanditEntity bandit = FenraNexMod.BANDIT.get().m_20615_(level);
        MountedBanditEntity mounted = FenraNexMod.MOUNTED_BANDIT.get().m_20615_(level);
        // Foot bandit: 20 health, then 0.25, 6 and 35 for the three attributes. The mounted bandit
        // below has 25, then 0.3, 7 and 40.
        assertEquals(20, bandit.getHealth());
        assertEquals(List.of(0.25, 6.0, 35.0), List.of(bandit.getAttributeValue(Attributes.f_22279_),
                bandit.getAttributeValue(Attributes.f_22281_), bandit.getAttributeValue(Attributes.f_22277_)));
        assertEquals(25, mounted.getHealth());
        assertEquals(List.of(0.3, 7.0, 40.0), List.of(mounted.getAttributeValue(Attributes.f_22279_),
                mounted.getAttributeValue(Attributes.f_22281_), mounted.getAttributeValue(Attributes.f_22277_)));
        for (EntityType<?> type : List.of(FenraNexMod.BANDIT.get(), FenraNexMod.MOUNTED_BANDIT.get())) {
            // Natural spawning is allowed at height 0 and refused at height 6 at the same x and z,
            // for both types.
            assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(4, 0, 4), level.f_46441_));
            assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(4, 6, 4), level.f_46441_));
        }
    }

    @Test
    void tabListsTheItemsInOrder() {
        CreativeModeTab tab = FenraNexMod.BANDIT_TAB.get();
        List<Item> expected = List.of(FenraNexMod.BANDIT_SPAWN_EGG.get(), FenraNexMod.MOUNTED_BANDIT_SPAWN_EGG.get(), FenraNexMod.KNIFE.get(),
                FenraNexMod.KATANA.get(), FenraNexMod.FIRE_AXE.get(), FenraNexMod.REVOLVER.get(), FenraNexMod.SHOTGUN.get(),
                FenraNexMod.CHAINSAW.get(), FenraNexMod.COP.get(), FenraNexMod.WRENCH.get(), FenraNexMod.HAMMER.get(),
                FenraNexMod.FREEZE_GUN.get(), FenraNexMod.CRYO_GUN.get());
        // Order matters: two spawn eggs, three blades, two guns, the chainsaw, three melee tools,
        // then the two cold weapons. These are the same thirteen items LoadingTest counts.
        assertEquals(expected, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(FenraNexMod.BANDIT_SPAWN_EGG.get(), tab.getIconItem().getItem());
        // The display name is the translation key, not resolved text.
        assertEquals("creativetab.bandit_tab", tab.getDisplayName().key());
    }

    @SuppressWarnings("unchecked")
    private static EntityRenderer<Entity> renderer(EntityType<?> type) {
        // Builds a new renderer from the factory stored on the type, with an empty context. The
        // example program builds its renderers the same way.
        return (EntityRenderer<Entity>) type.renderer.create(new EntityRendererProvider.Context());
    }

    @Test
    void clientDrawsBanditsAsHumansAndBulletsAsNothing() {
        for (EntityType<?> type : List.of(FenraNexMod.BANDIT.get(), FenraNexMod.MOUNTED_BANDIT.get())) {
            HumanoidMobRenderer<?, ?> renderer = (HumanoidMobRenderer<?, ?>) renderer(type);
            // Both bandit types share one humanoid setup: layer f_171162_ and shadow 0.5.
            assertEquals(ModelLayers.f_171162_, renderer.model.root.layer());
            assertEquals(0.5f, renderer.shadowRadius);
            // A second renderer is built just for the texture. m_5478_ gets null since no entity
            // is needed.
            String texture = renderer(type).m_5478_(null).toString();
            assertEquals("fenranex:textures/entity/bandit.png", texture);
            // The resource must exist on the classpath, so the registered path points at a real
            // file.
            assertNotNull(getClass().getResource("/assets/fenranex/textures/entity/bandit.png"));
        }
        // Both bullet types draw nothing.
        assertInstanceOf(NoopRenderer.class, renderer(FenraNexMod.BULLET.get()));
        assertInstanceOf(NoopRenderer.class, renderer(FenraNexMod.FREEZE_BULLET.get()));
    }
}
