/*
 * Tests each weapon a player can hold, each in a new level so recorded sounds, particles and
 * entities stay apart. Guns are checked on a ServerLevel for bullets, sound, use statistic and
 * cooldown, and on a client Level for a particle with no bullet. Bullets and ice shots are then
 * ticked into a target to check damage, knockback, effects and removal. The chainsaw is held over
 * several ticks, and melee weapons strike once through Player.attack.
 */
package com.fenranex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

class PlayerWeaponsTest {
    @BeforeAll
    static void load() {
        // Host loads in its class initializer, so this call only makes sure that has happened
        // before any supplier is read.
        Host.load();
    }

    private static Player holding(Level level, Item item) {
        // The player stands at the origin facing +z with a new stack in the main hand. Because the
        // stack is new, the melee test can expect a damage value of exactly 1 after one hit.
        Player player = Host.spawn(EntityType.PLAYER, level, 0, 0);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item));
        return player;
    }

    @Test
    void gunsFireOnTheServerAndFlashOnTheClient() {
        for (Item gun : List.of(FenraNexMod.REVOLVER.get(), FenraNexMod.SHOTGUN.get())) {
            boolean shotgun = gun == FenraNexMod.SHOTGUN.get();
            ServerLevel level = new ServerLevel();
            Player player = holding(level, gun);
            // Yaw 90 turns the player from +z toward -x, so the speed check below negates the x
            // component.
            player.m_7678_(0, 0, 0, 90, 0);
            // A use on the ServerLevel returns CONSUME. The client use below returns SUCCESS.
            assertEquals(InteractionResult.CONSUME, player.useItem(InteractionHand.MAIN_HAND).getResult());
            List<BulletEntity> bullets = Host.all(level, BulletEntity.class);
            // One use of the shotgun spawns 12 pellets; the revolver spawns one bullet.
            assertEquals(shotgun ? 12 : 1, bullets.size());
            for (BulletEntity bullet : bullets) {
                assertEquals(shotgun ? 6.5 : 24, bullet.getBaseDamage());
                assertEquals(shotgun ? 3 : 0, bullet.getKnockback());
                // Pellets spread, so their x speed only has to be within 0.2 of 4. The revolver
                // bullet must be 5.5 to within 1e-6.
                assertEquals(shotgun ? 4 : 5.5, -bullet.getDeltaMovement().f_82479_, shotgun ? 0.2 : 1e-6);
            }
            // The gun's own sound plays once per use, even when 12 pellets are fired.
            assertEquals(List.of((shotgun ? FenraNexMod.SHOTGUN_SHOOT : FenraNexMod.REVOLVER_SHOOT).get()), level.sounds);
            assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(gun)));
            // Cooldown is kept per item: 25 ticks for the revolver, 40 for the shotgun.
            assertEquals(shotgun ? 40 : 25, player.m_36335_().remaining(gun));

            // A Level built with true runs client-side. There the use adds no bullet and shows the
            // gun's particle instead.
            Level client = new Level(true);
            assertEquals(InteractionResult.SUCCESS, holding(client, gun).useItem(InteractionHand.MAIN_HAND).getResult());
            // The single entity is the player that holding spawned.
            assertEquals(1, client.entities.size());
            assertTrue(client.particles.contains(shotgun ? ParticleTypes.f_123777_ : ParticleTypes.f_123755_));
        }
    }

    @Test
    void bulletsHurtWhatTheyHitAndVanishOnTheGround() {
        ServerLevel level = new ServerLevel();
        Player player = holding(level, FenraNexMod.SHOTGUN.get());
        // The golem stands 6 blocks straight ahead of the player, on +z.
        LivingEntity golem = Host.spawn(EntityType.IRON_GOLEM, level, 0, 6);
        player.useItem(InteractionHand.MAIN_HAND);
        // Bullets may never be picked up, so one that lands leaves nothing to collect.
        assertTrue(Host.all(level, BulletEntity.class).stream().allMatch(b -> b.f_36705_ == AbstractArrow.Pickup.DISALLOWED));
        Host.tick(level, 2);
        // Two ticks cover the 6 blocks at a pellet speed of about 4, so the golem's health is
        // already down to 13.5.
        assertEquals(13.5, golem.getHealth());
        // Shotgun knockback 3 shows either as speed toward +z or as the golem having already been
        // pushed past z 6.
        assertTrue(golem.getDeltaMovement().f_82481_ > 0 || golem.m_20189_() > 6, "knocked back");
        Host.tick(level, 60);
        // After 60 more ticks every pellet is gone, whether it hit or flew on.
        assertTrue(Host.all(level, BulletEntity.class).isEmpty());

        ServerLevel ground = new ServerLevel();
        Player shooter = holding(ground, FenraNexMod.REVOLVER.get());
        // Pitch 30 aims the shot down into the ground at height 0, so it is removed within two
        // ticks and plays the sound checked below.
        shooter.m_7678_(0, 0, 0, 0, 30);
        shooter.useItem(InteractionHand.MAIN_HAND);
        Host.tick(ground, 2);
        assertTrue(Host.all(ground, BulletEntity.class).isEmpty());
        assertTrue(ground.sounds.contains(SoundEvents.f_11905_));
    }

    @Test
    void freezeGunFiresIceThatFreezesAndHurts() {
        ServerLevel level = new ServerLevel();
        Player player = holding(level, FenraNexMod.FREEZE_GUN.get());
        LivingEntity golem = Host.spawn(EntityType.IRON_GOLEM, level, 0, 6);
        player.useItem(InteractionHand.MAIN_HAND);
        IceBulletEntity ice = Host.all(level, IceBulletEntity.class).get(0);
        // The freeze gun's shot is an IceBulletEntity, yet its type is the registered
        // freeze_bullet type.
        assertSame(FenraNexMod.FREEZE_BULLET.get(), ice.m_6095_());
        assertEquals(3.5, ice.getDeltaMovement().length(), 0.1);
        assertTrue(level.sounds.contains(SoundEvents.f_12479_));
        // The freeze gun's cooldown is 40 ticks, the same as the shotgun's.
        assertEquals(40, player.m_36335_().remaining(FenraNexMod.FREEZE_GUN.get()));

        FreezeBulletEntity freeze = new FreezeBulletEntity(level, player);
        // This second shot is built by hand from the player, launched with 3.5f, the same value
        // the ice shot's speed is checked against.
        freeze.m_37251_(player, 0, 0, 0, 3.5f, 0);
        Level client = new Level(true);
        for (AbstractArrow bullet : List.of(ice, freeze)) {
            // Passing the client level to what m_5654_ returns recreates the bullet there. Both
            // classes arrive as a FreezeBulletEntity at the bullet's own z.
            bullet.m_5654_().handle(() -> client);
            assertEquals(FreezeBulletEntity.class, client.entities.get(client.entities.size() - 1).getClass());
            assertEquals(bullet.m_20189_(), client.entities.get(client.entities.size() - 1).m_20189_());
        }
        client.tick();
        // One client tick draws one f_175821_ particle per bullet, two in all.
        assertEquals(List.of(ParticleTypes.f_175821_, ParticleTypes.f_175821_), client.particles);

        for (AbstractArrow bullet : List.of(ice, freeze)) {
            // Clearing effects and reading health before each shot makes the checks see only this
            // bullet's result.
            golem.effects.clear();
            float health = golem.getHealth();
            if (bullet == freeze) {
                // The gun already added the ice shot; the hand-made freeze bullet must be added
                // here.
                level.m_7967_(freeze);
            }
            Host.tick(level, 3);
            assertTrue(bullet.isRemoved());
            // One hit takes two separate amounts, 2 and 6, so health drops by 8. The same two
            // effects with 140 ticks follow, and frozen ticks reach 300.
            assertEquals(health - 2 - 6, golem.getHealth());
            assertEquals(List.of(new MobEffectInstance(MobEffects.f_19597_, 140, 4), new MobEffectInstance(MobEffects.f_19613_, 140, 1)),
                    List.copyOf(golem.effects.values()));
            assertEquals(300, golem.getTicksFrozen());
            // Setting f_19802_ back to 0 lets the second bullet start from the same state as the
            // first.
            golem.f_19802_ = 0;
        }

        Level clientUse = new Level(true);
        // On the client the freeze gun spawns nothing beyond the player, and shows the same
        // particle the client bullets draw.
        holding(clientUse, FenraNexMod.FREEZE_GUN.get()).useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, clientUse.entities.size());
        assertTrue(clientUse.particles.contains(ParticleTypes.f_175821_));
    }

    @Test
    void chainsawCutsWhatIsAheadWhileHeld() {
        ServerLevel level = new ServerLevel();
        Player player = holding(level, FenraNexMod.CHAINSAW.get());
        // One zombie is 2 blocks ahead, one 5 blocks behind, and an ally at (1, 2) shares the
        // player's team. Only the first should be cut.
        LivingEntity zombie = Host.spawn(EntityType.ZOMBIE, level, 0, 2);
        LivingEntity behind = Host.spawn(EntityType.ZOMBIE, level, 0, -5);
        LivingEntity ally = Host.spawn(EntityType.ZOMBIE, level, 1, 2);
        player.team = ally.team = "players";
        assertEquals(InteractionResult.CONSUME, player.useItem(InteractionHand.MAIN_HAND).getResult());
        // The use lasts 72000 ticks, so the chainsaw keeps cutting while held instead of
        // finishing.
        assertEquals(72000, player.getUseItemRemainingTicks());
        assertEquals(UseAnim.BOW, FenraNexMod.CHAINSAW.get().m_6164_(player.m_6844_(EquipmentSlot.MAINHAND)));
        assertTrue(level.sounds.contains(SoundEvents.f_11671_));
        Host.tick(level, 5);
        // Five ticks at 1.5 per tick give 20 - 7.5 = 12.5.
        assertEquals(20 - 5 * 1.5f, zombie.getHealth(), 1e-4);
        // The player, the zombie behind and the teammate all keep 20 health.
        assertEquals(List.of(20f, 20f, 20f), List.of(player.getHealth(), behind.getHealth(), ally.getHealth()));
        // The cutting sound is heard twice in five ticks, not on every cutting tick.
        assertEquals(2, level.sounds.stream().filter(SoundEvents.f_11998_::equals).count());
        assertTrue(level.particles.contains(ParticleTypes.f_123797_));
    }

    @Test
    void meleeWeaponsApplyTheirHitEffects() {
        // Each row holds a weapon supplier, the effects expected on the zombie in their order, and
        // the one sound the hit plays.
        Object[][] hits = {
                { FenraNexMod.COP, List.of(new MobEffectInstance(MobEffects.f_19597_, 80, 2)), SoundEvents.f_12090_ },
                { FenraNexMod.WRENCH, List.of(new MobEffectInstance(MobEffects.f_19604_, 100, 0), new MobEffectInstance(MobEffects.f_19610_, 40, 0)),
                        FenraNexMod.WRENCH_HIT.get() },
                { FenraNexMod.HAMMER, List.of(new MobEffectInstance(MobEffects.f_19597_, 60, 1), new MobEffectInstance(MobEffects.f_19613_, 60, 0)),
                        SoundEvents.f_11669_ },
                { FenraNexMod.CRYO_GUN, List.of(new MobEffectInstance(MobEffects.f_19597_, 120, 4), new MobEffectInstance(MobEffects.f_19613_, 120, 1)),
                        SoundEvents.f_11983_ } };
        for (Object[] hit : hits) {
            ServerLevel level = new ServerLevel();
            Item weapon = (Item) ((Supplier<?>) hit[0]).get();
            Player player = holding(level, weapon);
            LivingEntity zombie = Host.spawn(EntityType.ZOMBIE, level, 0, 1);
            player.attack(zombie);
            assertEquals(hit[1], List.copyOf(zombie.effects.values()), weapon.toString());
            assertEquals(List.of((SoundEvent) hit[2]), level.sounds);
            // One hit costs one point of durability.
            assertEquals(1, player.m_6844_(EquipmentSlot.MAINHAND).getDamageValue());
            // Only COP pushes the zombie, 0.5 along +z away from the player; every other weapon
            // leaves that speed at 0.
            assertEquals(weapon == FenraNexMod.COP.get() ? 0.5 : 0, zombie.getDeltaMovement().f_82481_, 1e-9);
        }
        for (Item blade : List.of(FenraNexMod.KNIFE.get(), FenraNexMod.KATANA.get(), FenraNexMod.FIRE_AXE.get())) {
            ServerLevel level = new ServerLevel();
            LivingEntity zombie = Host.spawn(EntityType.ZOMBIE, level, 0, 1);
            holding(level, blade).attack(zombie);
            // The knife leaves 13 of 20 health (7 damage); the katana and fire axe leave 11 (9
            // damage).
            assertEquals(blade == FenraNexMod.KNIFE.get() ? 13 : 11, zombie.getHealth(), blade.toString());
        }
    }
}
