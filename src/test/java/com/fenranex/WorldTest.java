/*
 * Runs bandits through ServerLevels, with a fresh level per case so recorded sounds, particles and
 * entities stay apart. It covers pillager replacement, villager and golem reactions, weapon and
 * goal choice, spawn eggs, targeting, raids, each weapon goal, death drops and horse riding. Both
 * bandit types go through the same checks wherever their behaviour matches. armed swaps in a
 * weapon by hand on a spawned bandit. finalized calls m_6518_ with a constant level random, and
 * that random is what picks the weapon.
 */
package com.fenranex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

class WorldTest {
    /**
     * Filled in load, because the type suppliers return nothing before Host.load.
     */
    private static List<EntityType<? extends Raider>> banditTypes;

    @BeforeAll
    static void load() {
        Host.load();
        banditTypes = List.of(FenraNexMod.BANDIT.get(), FenraNexMod.MOUNTED_BANDIT.get());
    }

    private static <T extends Raider> T armed(EntityType<T> type, ServerLevel level, Item weapon) {
        // Spawns at the origin, then replaces the main hand. As the chainsaw check below shows,
        // setting the main hand also replaces the weapon goal.
        T bandit = Host.spawn(type, level, 0, 0);
        bandit.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        return bandit;
    }

    private static <T extends Raider> T finalized(EntityType<T> type, ServerLevel level, float random) {
        // With Host.fixed, every float the level draws is the same value, so one number picks the
        // weapon band. The bandit is created but not added, so callers add it when they need it; a
        // mounted bandit's horse is already in the level.
        level.f_46441_ = Host.fixed(random);
        T bandit = type.m_20615_(level);
        bandit.m_6518_(level, level.m_6436_(bandit.m_20183_()), MobSpawnType.NATURAL, null, null);
        return bandit;
    }

    @Test
    void pillagerJoiningAServerLevelIsReplaced() {
        // 0.3 and 0.7 fall on either side of 0.5. Below it a BanditEntity replaces the pillager;
        // otherwise a MountedBanditEntity does.
        for (float chance : new float[] { 0.3f, 0.7f }) {
            ServerLevel level = new ServerLevel();
            level.f_46441_ = Host.fixed(chance);
            Pillager pillager = EntityType.PILLAGER.m_20615_(level);
            pillager.m_7678_(5, 0, 7, 90, 10);
            // Adding the pillager returns false. The pillager is removed, and a bandit takes its
            // x, z, yaw and pitch.
            assertFalse(level.m_7967_(pillager));
            assertTrue(pillager.isRemoved());
            // The pillager's own box is searched because the bandit stands where the pillager was
            // placed.
            Raider bandit = level.m_45976_(Raider.class, pillager.m_20191_()).get(0);
            assertEquals(chance < 0.5f ? BanditEntity.class : MountedBanditEntity.class, bandit.getClass());
            assertEquals(List.of(5.0, 7.0, 90f, 10f), List.of(bandit.m_20185_(), bandit.m_20189_(), bandit.m_146908_(), bandit.m_146909_()));
            assertFalse(bandit.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
        }
        // On a client Level nothing is replaced; the pillager is the only entity.
        Level client = new Level(true);
        Pillager pillager = Host.spawn(EntityType.PILLAGER, client, 0, 0);
        assertEquals(List.of(pillager), client.entities);
    }

    @Test
    void villagersFleeBanditsAndGolemsHuntThem() {
        for (EntityType<? extends Raider> type : banditTypes) {
            ServerLevel level = new ServerLevel();
            AbstractVillager villager = Host.spawn(EntityType.VILLAGER, level, 0, 0);
            // Every goal at villager priority 1 is an avoid goal.
            assertTrue(villager.f_21345_.goalsAt(1).stream().allMatch(AvoidEntityGoal.class::isInstance));
            Raider bandit = Host.spawn(type, level, 4, 0);
            IronGolem golem = Host.spawn(EntityType.IRON_GOLEM, level, 8, 0);
            // The golem has two NearestAttackableTargetGoal entries at priority 2.
            assertEquals(2, golem.f_21346_.goalsAt(2).stream().filter(NearestAttackableTargetGoal.class::isInstance).count());
            Host.tick(level, 10);
            // The bandit started 4 blocks away. A squared distance above 4*4 + 1 = 17 after 10
            // ticks means the villager moved off.
            assertTrue(villager.m_20280_(bandit) > 4 * 4 + 1);
            assertSame(bandit, golem.m_5448_());
        }
    }

    @Test
    void spawnedBanditHoldsTheWeaponOfItsBandAndOneWeaponGoal() {
        // Each row holds a constant random value, the weapon expected for it, and the goal class
        // expected at priority 2. For example, 0.45 gives the chainsaw and a ChainsawAttackGoal.
        Object[][] bands = { { 0.05f, FenraNexMod.KATANA, MeleeAttackGoal.class }, { 0.1f, FenraNexMod.REVOLVER, RangedAttackGoal.class },
                { 0.25f, FenraNexMod.FIRE_AXE, MeleeAttackGoal.class }, { 0.35f, FenraNexMod.SHOTGUN, RangedAttackGoal.class },
                { 0.45f, FenraNexMod.CHAINSAW, ChainsawAttackGoal.class }, { 0.55f, FenraNexMod.COP, MeleeAttackGoal.class },
                { 0.65f, FenraNexMod.WRENCH, MeleeAttackGoal.class }, { 0.75f, FenraNexMod.HAMMER, MeleeAttackGoal.class },
                { 0.85f, FenraNexMod.FREEZE_GUN, FreezeGunAttackGoal.class }, { 0.9f, FenraNexMod.KNIFE, MeleeAttackGoal.class } };
        for (EntityType<? extends Raider> type : banditTypes) {
            for (Object[] band : bands) {
                Raider bandit = finalized(type, new ServerLevel(), (float) band[0]);
                Item weapon = (Item) ((Supplier<?>) band[1]).get();
                assertSame(weapon, bandit.m_6844_(EquipmentSlot.MAINHAND).getItem(), type + " at " + band[0]);
                // The main-hand drop chance is 0. A killed bandit still drops a copy of its
                // weapon, as killedBanditDropsACopyOfItsWeapon shows.
                assertEquals(0f, bandit.getDropChance(EquipmentSlot.MAINHAND));
                List<Goal> goals = bandit.f_21345_.goalsAt(2);
                // Exactly one goal at priority 2, so a weapon change cannot leave two weapon
                // goals.
                assertEquals(1, goals.size());
                assertInstanceOf((Class<?>) band[2], goals.get(0));
            }
            Raider bandit = finalized(type, new ServerLevel(), 0.05f);
            // Starting from the katana at 0.05, equipping a chainsaw replaces the melee goal with
            // a ChainsawAttackGoal.
            bandit.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.CHAINSAW.get()));
            assertInstanceOf(ChainsawAttackGoal.class, bandit.f_21345_.goalsAt(2).get(0));
            Raider loaded = type.m_20615_(new ServerLevel());
            // A fresh bandit that loads the save rebuilds a single priority-2 goal, still the
            // chainsaw goal.
            loaded.load(bandit.save());
            assertEquals(1, loaded.f_21345_.goalsAt(2).size());
            assertInstanceOf(ChainsawAttackGoal.class, loaded.f_21345_.goalsAt(2).get(0));
        }
    }

    @Test
    void spawnEggSpawnsItsBanditArmed() {
        for (EntityType<? extends Raider> type : banditTypes) {
            ServerLevel level = new ServerLevel();
            Item egg = (type == FenraNexMod.BANDIT.get() ? FenraNexMod.BANDIT_SPAWN_EGG : FenraNexMod.MOUNTED_BANDIT_SPAWN_EGG).get();
            // Using the egg on block (3, -1, 4) returns CONSUME and places the bandit at the block
            // centre, x 3.5 and z 4.5.
            assertEquals(InteractionResult.CONSUME, egg.m_6225_(new UseOnContext(level, new BlockPos(3, -1, 4))));
            Raider bandit = level.m_45976_(Raider.class, level.entities.get(level.entities.size() - 1).m_20191_()).get(0);
            assertSame(type, bandit.m_6095_());
            assertEquals(List.of(3.5, 4.5), List.of(bandit.m_20185_(), bandit.m_20189_()));
            assertFalse(bandit.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
        }
    }

    @Test
    void banditsChooseTheirTargets() {
        for (EntityType<? extends Raider> type : banditTypes) {
            // A player, villager, iron golem or zombie 5 blocks away becomes the target after one
            // tick.
            for (EntityType<? extends LivingEntity> prey : List.of(EntityType.PLAYER, EntityType.VILLAGER, EntityType.IRON_GOLEM, EntityType.ZOMBIE)) {
                ServerLevel level = new ServerLevel();
                Raider bandit = Host.spawn(type, level, 0, 0);
                LivingEntity target = Host.spawn(prey, level, 5, 0);
                Host.tick(level, 1);
                assertSame(target, bandit.m_5448_(), type + " after " + prey);
            }
            // Spared: f_20518_, f_20457_ (the type spawned as a Horse below), a pillager, and
            // another bandit of the same type.
            for (EntityType<? extends LivingEntity> spared : List.of(EntityType.f_20518_, EntityType.f_20457_, EntityType.PILLAGER, type)) {
                ServerLevel level = new ServerLevel();
                Raider bandit = Host.spawn(type, level, 0, 0);
                LivingEntity other = spared.m_20615_(level);
                other.m_7678_(5, 0, 0, 0, 0);
                level.entities.add(other); // a pillager that joined would be replaced
                Host.tick(level, 1);
                assertNull(bandit.m_5448_(), type + " spares " + spared);
            }
            ServerLevel level = new ServerLevel();
            Raider bandit = Host.spawn(type, level, 0, 0);
            // In an active raid, the zombie 5 blocks off is no longer a target.
            bandit.setActiveRaid(true);
            Host.spawn(EntityType.ZOMBIE, level, 5, 0);
            Horse horse = Host.spawn(EntityType.f_20457_, level, 0, 5);
            Host.tick(level, 1);
            assertNull(bandit.m_5448_(), "no monster hunt in a raid");
            // A hurt whose source is built from the horse makes the horse the target on the next
            // tick, even in a raid and though horses are otherwise spared.
            bandit.m_6469_(level.m_269111_().m_269333_(horse), 1);
            Host.tick(level, 1);
            assertSame(horse, bandit.m_5448_());
        }
    }

    @Test
    void banditInARaidHoldsItsGroundFacingTheTargetItPicked() {
        ServerLevel level = new ServerLevel();
        BanditEntity bandit = armed(FenraNexMod.BANDIT.get(), level, FenraNexMod.KNIFE.get());
        // The priority-3 goal holds ground. m_8036_ is false until a raid is active.
        Goal hold = bandit.f_21345_.goalsAt(3).get(0);
        Player player = Host.spawn(EntityType.PLAYER, level, 6, 0);
        Host.tick(level, 1);
        assertSame(player, bandit.m_5448_());
        assertFalse(hold.m_8036_(), "only in a raid");
        bandit.setActiveRaid(true);
        assertTrue(hold.m_8036_());
        // Puts the bandit back at z 0 with yaw 0 after the tick may have moved it, so the turn
        // below starts from a known heading.
        bandit.m_7678_(bandit.m_20185_(), 0, 0, 0, 0);
        hold.m_8037_();
        bandit.m_21563_().tick();
        // One look tick turns the bandit 30 degrees, from 0 toward the player on +x.
        assertEquals(-30f, bandit.m_146908_());
    }

    @Test
    void meleeBanditHitsAndAKatanaDrawsBlood() {
        for (EntityType<? extends Raider> type : banditTypes) {
            for (Item weapon : List.of(FenraNexMod.KATANA.get(), FenraNexMod.KNIFE.get())) {
                ServerLevel level = new ServerLevel();
                armed(type, level, weapon);
                Player player = Host.spawn(EntityType.PLAYER, level, 1, 0);
                Host.tick(level, 1);
                // A bandit 1 block away hits within one tick.
                assertTrue(player.getHealth() < 20);
                boolean katana = weapon == FenraNexMod.KATANA.get();
                // Only the katana adds a block particle and sound f_12313_; the knife hits without
                // them.
                assertEquals(katana, level.particles.stream().anyMatch(BlockParticleOption.class::isInstance));
                assertEquals(katana, level.sounds.contains(SoundEvents.f_12313_));
            }
        }
    }

    @Test
    void rangedBanditsFireTheirGun() {
        for (EntityType<? extends Raider> type : banditTypes) {
            for (Item gun : List.of(FenraNexMod.SHOTGUN.get(), FenraNexMod.REVOLVER.get())) {
                ServerLevel level = new ServerLevel();
                armed(type, level, gun);
                Host.spawn(EntityType.PLAYER, level, 8, 0);
                Host.tick(level, 1);
                List<BulletEntity> bullets = Host.all(level, BulletEntity.class);
                boolean shotgun = gun == FenraNexMod.SHOTGUN.get();
                // Bandit guns match the player's: 12 pellets of 6.5 with knockback 3, or one
                // bullet of 24.
                assertEquals(shotgun ? 12 : 1, bullets.size());
                assertTrue(bullets.stream().allMatch(b -> b.getBaseDamage() == (shotgun ? 6.5 : 24) && b.getKnockback() == (shotgun ? 3 : 0)));
                assertTrue(level.sounds.contains((shotgun ? FenraNexMod.SHOTGUN_SHOOT : FenraNexMod.REVOLVER_SHOOT).get()));
            }
            ServerLevel level = new ServerLevel();
            ((RangedAttackMob) armed(type, level, FenraNexMod.FREEZE_GUN.get())).m_6504_(Host.spawn(EntityType.PLAYER, level, 8, 0), 1f);
            assertEquals(2, level.entities.size());
        }
    }

    @Test
    void chainsawGoalChasesThenCutsEveryTick() {
        for (EntityType<? extends Raider> type : banditTypes) {
            ServerLevel level = new ServerLevel();
            // 0.45 gives the chainsaw. The bandit is placed at the origin before it is added.
            Raider bandit = finalized(type, level, 0.45f);
            bandit.m_7678_(0, 0, 0, 0, 0);
            level.m_7967_(bandit);
            // When mounted, movement is read from the horse that carries the bandit.
            Mob mover = bandit.m_20202_() instanceof Mob horse ? horse : bandit;
            Player player = Host.spawn(EntityType.PLAYER, level, 0, 8);
            Host.tick(level, 2);
            assertTrue(mover.m_20189_() > 0, type + " moves in");
            int ticks = 2;
            // Ticks until the first damage, stopping at 80 ticks counting the first two.
            while (player.getHealth() == 20 && ticks++ < 80) {
                Host.tick(level, 1);
            }
            // The first cut lands within 3.5 of the player on foot, 5.5 mounted, in the units
            // m_20275_ returns.
            assertTrue(bandit.m_20275_(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= (mover == bandit ? 3.5 : 5.5));
            Host.tick(level, 4);
            // The first cut plus four more ticks make five cuts at 1.2 each: 20 - 6 = 14.
            assertEquals(20 - 5 * 1.2f, player.getHealth(), 1e-4);
            assertEquals(2, level.sounds.stream().filter(SoundEvents.f_11998_::equals).count());
            player.m_7678_(0, 0, 30, 0, 0);
            Host.tick(level, 1);
            // A player moved 30 blocks off keeps the goal chasing, so navigation is not done.
            assertFalse(mover.m_21573_().isDone());
            player.m_146870_();
            Host.tick(level, 1);
            // Once the player is removed, the goal stops and navigation ends.
            assertTrue(mover.m_21573_().isDone());
        }
    }

    @Test
    void freezeGunGoalClosesInThenBlastsAllButAlliesAndItsMountEveryThreeSeconds() {
        ServerLevel level = new ServerLevel();
        BanditEntity bandit = armed(FenraNexMod.BANDIT.get(), level, FenraNexMod.FREEZE_GUN.get());
        // The ally shares the shooter's team; the stranger at (1, 14) has none. Both stand between
        // the shooter and the player.
        BanditEntity ally = Host.spawn(FenraNexMod.BANDIT.get(), level, 0, 14);
        BanditEntity stranger = Host.spawn(FenraNexMod.BANDIT.get(), level, 1, 14);
        bandit.team = ally.team = "bandits";
        Player player = Host.spawn(EntityType.PLAYER, level, 0, 20);
        int ticks = 0;
        // Ticks until the first damage, at most 100 ticks.
        while (player.getHealth() == 20 && ticks++ < 100) {
            Host.tick(level, 1);
        }
        // The bandit stops near z 8, about 12 blocks short of the player at 20.
        assertEquals(8, bandit.m_20189_(), 0.3);
        assertEquals(16, player.getHealth());
        // Same two effects with 140 ticks as the player's ice shot, and frozen ticks at 300.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19597_, 140, 4), new MobEffectInstance(MobEffects.f_19613_, 140, 1)),
                List.copyOf(player.effects.values()));
        assertEquals(300, player.getTicksFrozen());
        assertTrue(ally.effects.isEmpty() && bandit.effects.isEmpty());
        // The blast spares the teammate and the shooter but hits the stranger, who loses the same
        // 4 health.
        assertEquals(16, stranger.getHealth());
        assertTrue(level.sounds.contains(SoundEvents.f_12479_) && level.particles.contains(ParticleTypes.f_175821_));
        Host.tick(level, 59);
        assertEquals(16, player.getHealth());
        Host.tick(level, 1);
        // Blasts repeat every 60 ticks: 59 more ticks leave 16, and the 60th takes 4 more, down to
        // 12.
        assertEquals(12, player.getHealth());
        ServerLevel field = new ServerLevel();
        Raider rider = finalized(FenraNexMod.MOUNTED_BANDIT.get(), field, 0.85f);
        field.m_7967_(rider);
        Player target = Host.spawn(EntityType.PLAYER, field, 0, 10);
        Host.tick(field, 1);
        assertEquals(16, target.getHealth());
        // A mounted freeze-gun rider 10 blocks away blasts on its first tick, but its own horse
        // gets no effects.
        assertEquals(List.of(), List.copyOf(((LivingEntity) rider.m_20202_()).effects.values()), "its own horse is spared");
    }

    @Test
    void killedBanditDropsACopyOfItsWeapon() {
        for (EntityType<? extends Raider> type : banditTypes) {
            ServerLevel level = new ServerLevel();
            // A random of 0 gives the katana band.
            Raider bandit = finalized(type, level, 0f);
            level.m_7967_(bandit);
            bandit.m_6469_(level.m_269111_().m_269425_(), 100);
            List<ItemEntity> drops = Host.all(level, ItemEntity.class);
            assertEquals(1, drops.size());
            // Exactly one item entity, a katana, despite the drop chance of 0. The bandit's hand
            // is left empty.
            assertSame(FenraNexMod.KATANA.get(), drops.get(0).getItem().getItem());
            assertTrue(bandit.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
        }
    }

    @Test
    void mountedBanditRidesAnArmouredHorseAndSteersIt() {
        ServerLevel level = new ServerLevel();
        // 0.15 lands in a gun band, as the message at 759 says.
        MountedBanditEntity bandit = finalized(FenraNexMod.MOUNTED_BANDIT.get(), level, 0.15f);
        Horse horse = (Horse) bandit.m_20202_();
        // The horse is tamed and already in the level, though the bandit has not been added yet.
        assertTrue(horse.isTamed() && level.entities.contains(horse));
        assertSame(Items.f_42450_, horse.m_141942_(400).get().getItem());
        // The horse's slots 400 and 401 hold the two items shown, checked by identity.
        assertSame(Items.f_42653_, horse.m_141942_(401).get().getItem());
        level.m_7967_(bandit);
        Player player = Host.spawn(EntityType.PLAYER, level, 0, 16);
        Host.tick(level, 3);
        assertTrue(horse.m_20189_() > 0, "the gun rider closes in from afar");
        // With the player 8 ahead of the horse, the squared distance is 64, below 128, so the gun
        // rider stops.
        player.m_7678_(0, 0, horse.m_20189_() + 8, 0, 0);
        Host.tick(level, 2);
        double z = horse.m_20189_();
        Host.tick(level, 2);
        assertEquals(z, horse.m_20189_(), "and stops within 128 squared");
        bandit.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.KNIFE.get()));
        Host.tick(level, 3);
        // Switching to a knife makes the horse chase again.
        assertTrue(horse.m_20189_() > z, "a melee rider always chases");
        assertEquals(5.04, new MountedMeleeAttackGoal(bandit, 1.2, false).m_6639_(player), 1e-5);
        // MountedMeleeAttackGoal's m_6639_ gives 5.04 for the mounted bandit and 2.04 for a fresh
        // unmounted one, 3 more when riding.
        assertEquals(2.04, new MountedMeleeAttackGoal(FenraNexMod.MOUNTED_BANDIT.get().m_20615_(level), 1.2, false).m_6639_(player), 1e-5);
    }
}
