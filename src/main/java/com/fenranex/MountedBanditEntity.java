/*
 * A Raider-based hostile that is given one of ten main-hand items when spawned through m_6518_ and
 * is then seated on a new Horse. Its attack goal follows the main-hand item: reassessWeaponGoal
 * keeps one of four prebuilt goals added with 2, and it reruns when the main hand is set, when the
 * entity is read from a tag, and when equipment is rolled. m_6504_ fires bullets for the two
 * firearms and m_7327_ adds katana effects to landed hits. m_8119_ turns both rider and mount
 * toward the target, and the mount either holds back or charges depending on the weapon.
 */
package com.fenranex;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public class MountedBanditEntity extends Raider implements RangedAttackMob {

    /**
     * The four attack goals are built once per entity and kept in fields, so that
     * reassessWeaponGoal passes the same objects to m_25363_ and m_25352_ on every call.
     */
    private final MeleeAttackGoal meleeGoal = new MountedMeleeAttackGoal(this, 1.2D, false);
    private final RangedAttackGoal rangedGoal = new RangedAttackGoal(this, 1.2D, 20, 28.0F);
    private final ChainsawAttackGoal chainsawGoal = new ChainsawAttackGoal(this);
    private final FreezeGunAttackGoal freezeGunGoal = new FreezeGunAttackGoal(this);

    public MountedBanditEntity(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    /**
     * None of the four weapon goals is added here. f_21345_ gets the numbers 0, 3, 4, 5 and 6 in
     * this method, which leaves 2 for the goal that reassessWeaponGoal picks.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));

        this.f_21345_.m_25352_(3, new BanditHoldGroundGoal(this, 10.0F));
        this.f_21345_.m_25352_(4, new Raider.ObtainRaidLeaderBannerGoal<>(this));

        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));

        // Other hostile mobs are taken as targets only while m_37886_() is false. The predicate
        // excludes every Raider, both bandit classes, horses and EntityType.f_20518_, so a Monster
        // of those kinds is never picked.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, true, false,
                target -> !this.m_37886_()
                        && target instanceof Monster
                        && !(target instanceof Raider)
                        && !(target instanceof BanditEntity)
                        && !(target instanceof MountedBanditEntity)
                        && !(target instanceof Horse)
                        && target.m_6095_() != EntityType.f_20518_));
    }

    /**
     * Passes all five arguments straight to the inherited m_217057_; the mounted variant adds no
     * spawn condition of its own.
     */
    public static boolean checkMountedSpawnRules(EntityType<MountedBanditEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return m_217057_(type, level, spawnType, pos, random);
    }

    /**
     * Returns early where m_9236_() is null or f_46443_ is set. All four goals go to m_25363_
     * before one is added, so repeated calls never leave two attack goals. Revolver or shotgun
     * selects rangedGoal, then chainsaw and freeze gun select their own goals, and anything else
     * selects meleeGoal, including an empty hand, katana, knife or axe.
     */
    public void reassessWeaponGoal() {
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        this.f_21345_.m_25363_(this.meleeGoal);
        this.f_21345_.m_25363_(this.rangedGoal);
        this.f_21345_.m_25363_(this.chainsawGoal);
        this.f_21345_.m_25363_(this.freezeGunGoal);
        ItemStack itemstack = this.m_6844_(EquipmentSlot.MAINHAND);
        if (itemstack.m_150930_(FenraNexMod.REVOLVER.get()) || itemstack.m_150930_(FenraNexMod.SHOTGUN.get())) {
            this.f_21345_.m_25352_(2, this.rangedGoal);
        } else if (itemstack.m_150930_(FenraNexMod.CHAINSAW.get())) {
            this.f_21345_.m_25352_(2, this.chainsawGoal);
        } else if (itemstack.m_150930_(FenraNexMod.FREEZE_GUN.get())) {
            this.f_21345_.m_25352_(2, this.freezeGunGoal);
        } else {
            this.f_21345_.m_25352_(2, this.meleeGoal);
        }
    }

    /**
     * The extras run only when super reports a hit and m_5776_() is false. With a katana and a
     * living target on a ServerLevel, 15 block particles appear at half the target's height and a
     * sound plays at pitch 0.8. super's result is returned unchanged.
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        if (hit && !this.m_9236_().m_5776_()) {
            ItemStack mainhand = this.m_6844_(EquipmentSlot.MAINHAND);
            if (mainhand.m_150930_(FenraNexMod.KATANA.get())) {
                if (target instanceof LivingEntity livingTarget && this.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50330_.m_49966_()), livingTarget.m_20185_(), livingTarget.m_20227_(0.5D), livingTarget.m_20189_(), 15, 0.2D, 0.3D, 0.2D, 0.1D);
                    this.m_9236_().m_6263_(null, livingTarget.m_20185_(), livingTarget.m_20186_(), livingTarget.m_20189_(), SoundEvents.f_12313_, SoundSource.HOSTILE, 1.0F, 0.8F);
                }
            }
        }
        return hit;
    }

    /**
     * Only the shotgun and revolver produce shots. Any other main-hand item makes this call do
     * nothing, and distanceFactor is not read.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        ItemStack itemstack = this.m_6844_(EquipmentSlot.MAINHAND);
        if (itemstack.m_150930_(FenraNexMod.SHOTGUN.get())) {
            // Each of the 12 pellets is built and aimed on its own, with speed 4.0, spread 1.5,
            // 6.5 through m_36781_ and 3 through m_36735_.
            for (int i = 0; i < 12; i++) {
                BulletEntity bullet = new BulletEntity(this.m_9236_(), this);
                double dx = target.m_20185_() - this.m_20185_();
                double dy = target.m_20227_(1.0D / 3.0D) - bullet.m_20186_();
                double dz = target.m_20189_() - this.m_20189_();
                double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
                // The vertical aim is raised by a fifth of the horizontal distance, so farther
                // targets get a steeper shot. For example, dx 6 and dz 8 give a distance of 10,
                // which adds 2.0 to dy.
                bullet.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 4.0F, 1.5F);
                bullet.m_36781_(6.5D);
                bullet.m_36735_(3);
                this.m_9236_().m_7967_(bullet);
            }
            if (this.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123777_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 8, 0.2, 0.2, 0.2, 0.05);
                sl.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 5, 0.3, 0.2, 0.3, 0.1);
            }
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    FenraNexMod.SHOTGUN_SHOOT.get(), SoundSource.HOSTILE, 1.5F, 1.0F);
        } else if (itemstack.m_150930_(FenraNexMod.REVOLVER.get())) {
            BulletEntity bullet = new BulletEntity(this.m_9236_(), this);
            double dx = target.m_20185_() - this.m_20185_();
            double dy = target.m_20227_(1.0D / 3.0D) - bullet.m_20186_();
            double dz = target.m_20189_() - this.m_20189_();
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // A single shot with zero spread at speed 5.5, which gets 24.0 through m_36781_ where
            // each shotgun pellet gets 6.5. The same 0.2 lift applies.
            bullet.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 5.5F, 0.0F);
            bullet.m_36781_(24.0D);
            this.m_9236_().m_7967_(bullet);
            if (this.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 2, 0.1, 0.1, 0.1, 0.01);
                sl.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 4, 0.2, 0.1, 0.2, 0.01);
                sl.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 2, 0.1, 0.1, 0.1, 0.05);
            }
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    FenraNexMod.REVOLVER_SHOOT.get(), SoundSource.HOSTILE, 1.5F, 1.0F);
        }
    }

    /**
     * Runs after super, and only where f_46443_ is false and m_5448_() is not null. The rider
     * always looks at the target, and when its vehicle is a Mob, the vehicle is turned as well.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.m_5448_() != null) {
            LivingEntity target = this.m_5448_();
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);
            // steer the ridden mount toward the target
            if (this.m_20159_() && this.m_20202_() instanceof Mob horse) {
                horse.m_21563_().m_24960_(target, 30.0F, 30.0F);
                ItemStack itemstack = this.m_6844_(EquipmentSlot.MAINHAND);
                // Revolver, shotgun and freeze gun keep a standoff: the horse closes in at 1.2
                // only while m_20280_(target) exceeds 128.0 and otherwise gets m_26573_. Every
                // other item, the chainsaw included, sends it in at 1.25 at any distance.
                if (itemstack.m_150930_(FenraNexMod.REVOLVER.get())
                        || itemstack.m_150930_(FenraNexMod.SHOTGUN.get())
                        || itemstack.m_150930_(FenraNexMod.FREEZE_GUN.get())) {
                    if (this.m_20280_(target) > 128.0D) {
                        horse.m_21573_().m_5624_(target, 1.2D);
                    } else {
                        horse.m_21573_().m_26573_();
                    }
                } else {
                    horse.m_21573_().m_5624_(target, 1.25D);
                }
            }
        }
    }

    /**
     * After super's drops, m_41777_ of any non-empty main-hand stack is dropped, and the slot is
     * cleared only afterwards. Clearing goes through the m_8061_ override, so reassessWeaponGoal
     * falls back to meleeGoal.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        ItemStack itemstack = this.m_6844_(EquipmentSlot.MAINHAND);
        if (!itemstack.m_41619_()) {
            this.m_19983_(itemstack.m_41777_());
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 25.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    /**
     * A single m_188501_ value picks among ten items in bands 0.10 wide. The bands are tested in
     * order, so 0.35 fails < 0.30 and passes < 0.40, which gives the shotgun, and any value of
     * 0.90 or above gives the knife.
     */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        float chance = random.m_188501_();
        if (chance < 0.10F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.KATANA.get()));
        } else if (chance < 0.20F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.REVOLVER.get()));
        } else if (chance < 0.30F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.FIRE_AXE.get()));
        } else if (chance < 0.40F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.SHOTGUN.get()));
        } else if (chance < 0.50F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.CHAINSAW.get()));
        } else if (chance < 0.60F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.COP.get()));
        } else if (chance < 0.70F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.WRENCH.get()));
        } else if (chance < 0.80F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.HAMMER.get()));
        } else if (chance < 0.90F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.FREEZE_GUN.get()));
        } else {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.KNIFE.get()));
        }
        // The main hand gets 0.0F here, yet the held item still leaves on death through the
        // explicit drop in m_7472_.
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        this.reassessWeaponGoal();
    }

    /**
     * The result of super is returned as is. Equipment is rolled before the horse exists, and if
     * level is not a Level or m_20615_ returns null, the bandit spawns on foot with its weapon.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        this.m_213945_(level.m_213780_(), difficulty);
        if (level instanceof Level serverLevelInstance) {
            Horse horse = EntityType.f_20457_.m_20615_(serverLevelInstance);
            if (horse != null) {
                horse.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                horse.m_6518_(level, difficulty, spawnType, null, null);
                horse.m_30651_(true);
                // slot 400 holds the saddle, slot 401 the armor
                horse.m_141942_(400).m_142104_(new ItemStack(Items.f_42450_));
                horse.m_141942_(401).m_142104_(new ItemStack(Items.f_42653_));
                // The horse is added to the level first, and only then does m_20329_ put the
                // bandit on it.
                level.m_7967_(horse);
                this.m_20329_(horse);
            }
        }
        return data;
    }

    /**
     * The goal choice is derived only from the main-hand item, so after super reads the tag it is
     * rebuilt from the loaded equipment.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.reassessWeaponGoal();
    }

    /**
     * super runs first so that reassessWeaponGoal sees the new stack through m_6844_. Only
     * main-hand changes outside f_46443_ trigger it.
     */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        super.m_8061_(slot, stack);
        if (!this.m_9236_().f_46443_ && slot == EquipmentSlot.MAINHAND) {
            this.reassessWeaponGoal();
        }
    }

    public void m_7895_(int wave, boolean unused) {}

    public SoundEvent m_7930_() {
        return SoundEvents.f_12308_;
    }
}
