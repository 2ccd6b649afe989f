// Stand-in for Minecraft's Mob (the host): goals, navigation, look control, target, equipment drop chances and melee hits.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new GroundPathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    protected void m_8099_() {
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public float getDropChance(EquipmentSlot slot) {
        return dropChances.getOrDefault(slot, 0.085f);
    }

    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Vanilla tests the block below for a valid spawn; this stub passes only spawners or y 0.
        return reason == MobSpawnType.SPAWNER || pos.getY() == 0;
    }

    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_9236_().m_269111_().m_269333_(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            // Looting and recentlyHit are ignored; vanilla adds 0.01 per looting level and needs a
            // recent player hit unless the chance exceeds 1.
            if (!stack.m_41619_() && m_9236_().f_46441_.m_188501_() < getDropChance(slot)) {
                m_19983_(stack);
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && m_6084_()) {
            f_21346_.tick();
            f_21345_.tick();
            navigation.tick();
            lookControl.tick();
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        ItemStack hand = m_6844_(EquipmentSlot.MAINHAND);
        // Only the main-hand item id is saved; vanilla saves full hand and armour stacks and the
        // drop chances.
        tag.put("HandItem", hand.m_41619_() ? null : ForgeRegistries.ITEMS.getKey(hand.getItem()));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        ResourceLocation hand = tag.get("HandItem");
        equipment.put(EquipmentSlot.MAINHAND, hand == null ? ItemStack.f_41583_ : new ItemStack(ForgeRegistries.ITEMS.getValue(hand)));
    }
}
