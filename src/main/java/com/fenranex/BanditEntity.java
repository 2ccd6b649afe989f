/*
 * Defines a raider mob that spawns holding one of ten weapons and changes its combat goal to match
 * whatever is in its main hand. reassessWeaponGoal is the hub: spawn equipment, loading saved data
 * and any main-hand change on the server all route through it, and it keeps exactly one of four
 * weapon goals at priority 2. Melee hits with a katana add particles and a sound, shotguns and
 * revolvers fire BulletEntity projectiles, and the held weapon is dropped on death.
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
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public class BanditEntity extends Raider implements RangedAttackMob {

    /**
     * The four weapon goals are created once per entity so reassessWeaponGoal can remove and
     * re-add these same instances; only one of them is in the goal set at a time.
     */
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2D, false);
    private final RangedAttackGoal rangedGoal = new RangedAttackGoal(this, 1.0D, 30, 28.0F);
    private final ChainsawAttackGoal chainsawGoal = new ChainsawAttackGoal(this);
    private final FreezeGunAttackGoal freezeGunGoal = new FreezeGunAttackGoal(this);

    public BanditEntity(EntityType<? extends Raider> entityType, Level level) {
        super(entityType, level);
        // Both settings are set to true only when the navigation is a GroundPathNavigation; any
        // other navigation type is left unchanged.
        if (this.m_21573_() instanceof GroundPathNavigation groundPathNav) {
            groundPathNav.m_26477_(true);
            groundPathNav.m_148214_(true);
        }
    }

    /**
     * Priority 2 is left free for the weapon goal that reassessWeaponGoal inserts, so attacking
     * ranks above holding ground (3) and wandering or looking (5, 6) but below FloatGoal (0),
     * since lower numbers win in the goal selector.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        
        // This goal runs only when m_37886_() is true, which is exactly when the priority-3 target
        // goal below refuses every monster, so the two split behaviour on that flag.
        this.f_21345_.m_25352_(3, new BanditHoldGroundGoal(this, 10.0F));
        
        this.f_21345_.m_25352_(4, new ObtainRaidLeaderBannerGoal<>(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Raider.class is passed so that damage from other raiders does not start retaliation.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));

        // Monster hunting applies only while m_37886_() is false: the target must be a Monster but
        // not a Raider, BanditEntity or MountedBanditEntity, and its type must not be f_20457_ or
        // f_20518_.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, true, false, 
            (target) -> !this.m_37886_() && target instanceof Monster && 
                        !(target instanceof Raider) && !(target instanceof BanditEntity) && !(target instanceof MountedBanditEntity) &&
                        target.m_6095_() != EntityType.f_20457_ && target.m_6095_() != EntityType.f_20518_));
    }

    @SuppressWarnings({ "deprecation", "null" })
	public static boolean checkBanditSpawnRules(EntityType<BanditEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return m_217057_(type, level, reason, pos, random);
    }

    /**
     * Removes all four weapon goals before adding one, so repeated calls never leave two weapon
     * goals at priority 2. Example: a shotgun gives rangedGoal, while a katana or an empty hand
     * falls through to meleeGoal. Nothing changes when m_9236_() is null or its f_46443_ is true.
     */
    @SuppressWarnings("null")
	public void reassessWeaponGoal() {
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        
        this.f_21345_.m_25363_(this.meleeGoal);
        this.f_21345_.m_25363_(this.rangedGoal);
        this.f_21345_.m_25363_(this.chainsawGoal);
        this.f_21345_.m_25363_(this.freezeGunGoal);

        ItemStack heldItem = this.m_6844_(EquipmentSlot.MAINHAND);

        // Revolver and shotgun share rangedGoal; which projectile is fired is decided later in
        // m_6504_ by checking the item again.
        if (heldItem.m_150930_(FenraNexMod.REVOLVER.get()) || heldItem.m_150930_(FenraNexMod.SHOTGUN.get())) {
            this.f_21345_.m_25352_(2, this.rangedGoal);
        } else if (heldItem.m_150930_(FenraNexMod.CHAINSAW.get())) {
            this.f_21345_.m_25352_(2, this.chainsawGoal);
        } else if (heldItem.m_150930_(FenraNexMod.FREEZE_GUN.get())) {
            this.f_21345_.m_25352_(2, this.freezeGunGoal);
        } else {
            this.f_21345_.m_25352_(2, this.meleeGoal);
        }
    }

    @SuppressWarnings({ "deprecation", "null" })
	@Override
    public boolean m_7327_(Entity target) {
        boolean success = super.m_7327_(target);
        
        if (success && !this.m_9236_().m_5776_()) {
            ItemStack heldItem = this.m_6844_(EquipmentSlot.MAINHAND);
            if (heldItem.m_150930_(FenraNexMod.KATANA.get()) && target instanceof LivingEntity livingTarget) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    BlockParticleOption blood = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50330_.m_49966_());
                    // Fifteen particles at the target's mid-height (m_20227_(0.5D)) with a small
                    // spread.
                    serverLevel.m_8767_(blood, livingTarget.m_20185_(), livingTarget.m_20227_(0.5D), livingTarget.m_20189_(), 15, 0.2D, 0.3D, 0.2D, 0.1D);
                    this.m_9236_().m_6263_(null, livingTarget.m_20185_(), livingTarget.m_20186_(), livingTarget.m_20189_(), SoundEvents.f_12313_, SoundSource.HOSTILE, 1.0F, 0.8F);
                }
            }
        }
        return success;
    }

    @SuppressWarnings("null")
	@Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        ItemStack heldItem = this.m_6844_(EquipmentSlot.MAINHAND);
        
        if (heldItem.m_150930_(FenraNexMod.SHOTGUN.get())) {
            // Twelve separate pellets, each aimed and added to the level on its own.
            for (int i = 0; i < 12; i++) {
                BulletEntity pellet = new BulletEntity(this.m_9236_(), this);
                double dx = target.m_20185_() - this.m_20185_();
                // Horizontal offsets run from this entity to the target, the vertical one from the
                // projectile to a third of the target's height, then horizontalDistance * 0.2 is
                // added upward to arc the shot. Example: a target 10 blocks away horizontally adds
                // 2.0 to dy.
                double dy = target.m_20227_(0.3333333333333333D) - pellet.m_20186_();
                double dz = target.m_20189_() - this.m_20189_();
                double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
                // Pellets pass 4.0F and 1.5F where the single revolver bullet passes 5.5F and
                // 0.0F, and each pellet gets m_36781_(6.5D) against the revolver's 24.0D.
                pellet.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 4.0F, 1.5F); 
                pellet.m_36781_(6.5D);
                pellet.m_36735_(3);
                this.m_9236_().m_7967_(pellet);
            }
            // Particles are sent only from a ServerLevel, while the sound below is played on any
            // level.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123777_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 8, 0.2D, 0.2D, 0.2D, 0.05D);
                serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 5, 0.3D, 0.2D, 0.3D, 0.1D);
            }
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), FenraNexMod.SHOTGUN_SHOOT.get(), SoundSource.HOSTILE, 1.5F, 1.0F);

        } else if (heldItem.m_150930_(FenraNexMod.REVOLVER.get())) {
            BulletEntity bullet = new BulletEntity(this.m_9236_(), this);
            double dx = target.m_20185_() - this.m_20185_();
            double dy = target.m_20227_(0.3333333333333333D) - bullet.m_20186_();
            double dz = target.m_20189_() - this.m_20189_();
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            bullet.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 5.5F, 0.0F);
            bullet.m_36781_(24.0D);
            this.m_9236_().m_7967_(bullet);

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 2, 0.1D, 0.1D, 0.1D, 0.01D);
                serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 4, 0.2D, 0.1D, 0.2D, 0.01D);
                serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 2, 0.1D, 0.1D, 0.1D, 0.05D);
            }
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), FenraNexMod.REVOLVER_SHOOT.get(), SoundSource.HOSTILE, 1.5F, 1.0F);
        }
    }

    @SuppressWarnings("null")
	@Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // Super runs first, then the main-hand item is spawned through m_19983_ and the slot
        // emptied. Emptying goes through the m_8061_ override, which on the server reassesses the
        // weapon goal back to melee.
        super.m_7472_(source, looting, recentlyHit);
        ItemStack weapon = this.m_6844_(EquipmentSlot.MAINHAND);
        if (!weapon.m_41619_()) {
            this.m_19983_(weapon.m_41777_());
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }
    }

    /**
     * Starts from Monster.m_33035_() and sets four attribute values on that builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 35.0D);
    }

    @SuppressWarnings("null")
	@Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Each 0.1 band of rand picks one of ten items. Example: rand = 0.35 fails the first three
        // tests and passes rand < 0.4F, giving the shotgun, and anything from 0.9 up gives the
        // knife.
        float rand = random.m_188501_();
        
        if (rand < 0.1F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.KATANA.get()));
        } else if (rand < 0.2F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.REVOLVER.get()));
        } else if (rand < 0.3F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.FIRE_AXE.get()));
        } else if (rand < 0.4F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.SHOTGUN.get()));
        } else if (rand < 0.5F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.CHAINSAW.get()));
        } else if (rand < 0.6F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.COP.get()));
        } else if (rand < 0.7F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.WRENCH.get()));
        } else if (rand < 0.8F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.HAMMER.get()));
        } else if (rand < 0.9F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.FREEZE_GUN.get()));
        } else {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FenraNexMod.KNIFE.get()));
        }
        
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        // The m_8061_ override has already reassessed on the server; repeating the call is
        // harmless because reassessWeaponGoal removes all four goals first.
        this.reassessWeaponGoal();
    }

    @SuppressWarnings("null")
	@Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Super runs first, then the weapon is rolled with the level's random source, replacing
        // whatever main-hand item super may have set; super's data is returned unchanged.
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnGroupData, compoundTag);
        this.m_213945_(level.m_213780_(), difficulty);
        return data;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Rebuilds the weapon goal so it matches whatever main-hand item the entity holds once
        // super has read the tag.
        super.m_7378_(tag);
        this.reassessWeaponGoal();
    }

    @SuppressWarnings("null")
	@Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        super.m_8061_(slot, stack);
        if (!this.m_9236_().f_46443_ && slot == EquipmentSlot.MAINHAND) {
            this.reassessWeaponGoal();
        }
    }

    @Override
    public void m_7895_(int wave, boolean unused) { }

    @SuppressWarnings("null")
	@Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12308_;
    }
}
