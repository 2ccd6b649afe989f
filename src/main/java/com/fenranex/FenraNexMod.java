/*
 * Registers the mod's entity types, items, sounds and creative tab through deferred registers
 * attached to the mod event bus in the constructor. It also hooks a game-bus listener that
 * replaces pillagers with bandits and adds goals about bandits to villagers and iron golems. Every
 * registry supplier is lazy, so each field holds a RegistryObject whose get() works only after
 * registration, and other classes such as BulletEntity and ChainsawAttackGoal call get() at run
 * time. The nested ModEvents supplies attributes and spawn placements for both bandit types.
 */
package com.fenranex;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod("fenranex")
public class FenraNexMod {
    public static final String MODID = "fenranex";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each register stays inert until the constructor calls register(modEventBus) on it.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    /**
     * The string given to m_20712_ is built from the same id as the registry name, and both bandit
     * types share the 0.6f and 1.95f arguments.
     */
    public static final RegistryObject<EntityType<BanditEntity>> BANDIT = ENTITY_TYPES.register("bandit", () ->
            EntityType.Builder.m_20704_(BanditEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation(MODID, "bandit").toString()));

    public static final RegistryObject<EntityType<MountedBanditEntity>> MOUNTED_BANDIT = ENTITY_TYPES.register("mounted_bandit", () ->
            EntityType.Builder.m_20704_(MountedBanditEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation(MODID, "mounted_bandit").toString()));

    /**
     * Both projectile types share the builder arguments 0.1f, 0.1f, 4 and 20, and differ only in
     * factory and id.
     */
    public static final RegistryObject<EntityType<BulletEntity>> BULLET = ENTITY_TYPES.register("bullet", () ->
            EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC)
                    .m_20699_(0.1f, 0.1f)
                    .m_20702_(4)
                    .m_20717_(20)
                    .m_20712_(new ResourceLocation(MODID, "bullet").toString()));

    public static final RegistryObject<EntityType<FreezeBulletEntity>> FREEZE_BULLET = ENTITY_TYPES.register("freeze_bullet", () ->
            EntityType.Builder.<FreezeBulletEntity>m_20704_(FreezeBulletEntity::new, MobCategory.MISC)
                    .m_20699_(0.1f, 0.1f)
                    .m_20702_(4)
                    .m_20717_(20)
                    .m_20712_(new ResourceLocation(MODID, "freeze_bullet").toString()));

    /**
     * Each sound id matches its registry name, so the sound definitions in the assets must use the
     * same ids.
     */
    public static final RegistryObject<SoundEvent> REVOLVER_SHOOT = SOUNDS.register("revolver_shoot",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "revolver_shoot")));

    public static final RegistryObject<SoundEvent> SHOTGUN_SHOOT = SOUNDS.register("shotgun_shoot",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "shotgun_shoot")));

    public static final RegistryObject<SoundEvent> WRENCH_HIT = SOUNDS.register("wrench_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "wrench_hit")));

    /**
     * The spawn eggs take the RegistryObject itself, not get(), so they can be built before the
     * entity type resolves. The two ints are the egg colours.
     */
    public static final RegistryObject<Item> BANDIT_SPAWN_EGG = ITEMS.register("bandit_spawn_egg",
            () -> new ForgeSpawnEggItem(BANDIT, 0x2A2A2A, 0xAA2222, new Item.Properties()));

    public static final RegistryObject<Item> MOUNTED_BANDIT_SPAWN_EGG = ITEMS.register("mounted_bandit_spawn_egg",
            () -> new ForgeSpawnEggItem(MOUNTED_BANDIT, 0x4A3B2C, 0xAA2222, new Item.Properties()));

    /**
     * KNIFE, KATANA and FIRE_AXE use the stock classes. The number and float after the tier are
     * the attack damage and attack speed modifiers.
     */
    public static final RegistryObject<Item> KNIFE = ITEMS.register("knife",
            () -> new SwordItem(Tiers.DIAMOND, 3, -2.0f, new Item.Properties()));

    public static final RegistryObject<Item> KATANA = ITEMS.register("katana",
            () -> new SwordItem(Tiers.NETHERITE, 4, -2.2f, new Item.Properties()));

    public static final RegistryObject<Item> FIRE_AXE = ITEMS.register("fire_axe",
            () -> new AxeItem(Tiers.IRON, 6.0f, -3.0f, new Item.Properties()));

    /**
     * REVOLVER and SHOTGUN differ only in the last GunItem argument, 25 against 40.
     */
    public static final RegistryObject<Item> REVOLVER = ITEMS.register("revolver",
            () -> new GunItem(new Item.Properties().m_41487_(1), 6.5f, 25));

    public static final RegistryObject<Item> SHOTGUN = ITEMS.register("shotgun",
            () -> new GunItem(new Item.Properties().m_41487_(1), 6.5f, 40));

    public static final RegistryObject<Item> CHAINSAW = ITEMS.register("chainsaw",
            () -> new ChainsawItem(new Item.Properties().m_41487_(1).m_41503_(500)));

    public static final RegistryObject<Item> COP = ITEMS.register("cop",
            () -> new CopItem(Tiers.IRON, 3, -2.2f, new Item.Properties().m_41503_(250)));

    public static final RegistryObject<Item> WRENCH = ITEMS.register("wrench",
            () -> new WrenchItem(Tiers.IRON, 3, -2.4f, new Item.Properties().m_41503_(350)));

    public static final RegistryObject<Item> HAMMER = ITEMS.register("hammer",
            () -> new HammerItem(Tiers.DIAMOND, 7, -3.2f, new Item.Properties()));

    public static final RegistryObject<Item> CRYO_GUN = ITEMS.register("cryo_gun",
            () -> new CryoGunItem(Tiers.IRON, 3, -2.4f, new Item.Properties()));

    public static final RegistryObject<Item> FREEZE_GUN = ITEMS.register("freeze_gun",
            () -> new FreezeGunItem(new Item.Properties().m_41487_(1)));

    /**
     * The tab is built lazily. The icon supplier calls BANDIT_SPAWN_EGG.get() only when the icon
     * is first needed.
     */
    public static final RegistryObject<CreativeModeTab> BANDIT_TAB = CREATIVE_MODE_TABS.register("bandit_tab",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257737_(() -> BANDIT_SPAWN_EGG.get().m_7968_())
                    .m_257941_(Component.m_237115_("creativetab.bandit_tab"))
                    .m_257501_((parameters, output) -> {
                        // Items appear in the order of these calls, so FREEZE_GUN precedes
                        // CRYO_GUN even though they are registered the other way round. A
                        // registered item left out of this list does not appear in the tab.
                        output.m_246326_(BANDIT_SPAWN_EGG.get());
                        output.m_246326_(MOUNTED_BANDIT_SPAWN_EGG.get());
                        output.m_246326_(KNIFE.get());
                        output.m_246326_(KATANA.get());
                        output.m_246326_(FIRE_AXE.get());
                        output.m_246326_(REVOLVER.get());
                        output.m_246326_(SHOTGUN.get());
                        output.m_246326_(CHAINSAW.get());
                        output.m_246326_(COP.get());
                        output.m_246326_(WRENCH.get());
                        output.m_246326_(HAMMER.get());
                        output.m_246326_(FREEZE_GUN.get());
                        output.m_246326_(CRYO_GUN.get());
                    })
                    .m_257652_());

    public FenraNexMod(FMLJavaModLoadingContext context) {
        // The registers must be attached here, during construction, so they are in place before
        // this bus fires its registry events.
        IEventBus modEventBus = context.getModEventBus();

        ENTITY_TYPES.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        SOUNDS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        // register(this) scans this instance for @SubscribeEvent methods. onEntityJoin carries no
        // such annotation and is attached separately by addListener, which takes the event type
        // from its parameter. Annotating it as well would make it run twice per event.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.addListener(this::onEntityJoin);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HAYDUT NPC MOD INITIALIZED");
    }

    /**
     * Every Pillager joining the level is replaced by a bandit, discarded and kept out of the
     * level by cancelling the event. Below 0.5 it becomes
     * a BanditEntity, otherwise a MountedBanditEntity. The replacement copies the pillager's
     * position and both rotation values and is finalized as a CONVERSION. If creating the
     * replacement returns null, the pillager is kept and falls through to the checks below.
     */
    public void onEntityJoin(EntityJoinLevelEvent event) {
        Level level = event.getLevel();

        // All the logic below runs only when m_5776_ is false.
        if (!level.m_5776_()) {
            if (event.getEntity() instanceof Pillager pillager) {
                // Example: a draw of 0.3 makes a BanditEntity, while 0.5 or more makes a
                // MountedBanditEntity.
                float chance = level.m_213780_().m_188501_();
                if (chance < 0.5f) {
                    // m_20615_ may return null. Nothing is then added, removed or cancelled for
                    // this pillager.
                    BanditEntity bandit = BANDIT.get().m_20615_(level);
                    if (bandit != null) {
                        bandit.m_7678_(pillager.m_20185_(), pillager.m_20186_(), pillager.m_20189_(),
                                pillager.m_146908_(), pillager.m_146909_());
                        // The cast assumes that any level passing the m_5776_ check is a
                        // ServerLevelAccessor, and a ClassCastException is thrown otherwise. The
                        // pillager's m_20183_ position feeds m_6436_.
                        bandit.m_6518_((ServerLevelAccessor) level, level.m_6436_(pillager.m_20183_()), MobSpawnType.CONVERSION, null, null);
                        level.m_7967_(bandit);
                        // The pillager is removed only after its replacement has been added to the
                        // level, and the event is cancelled so that the host does not add it.
                        pillager.m_146870_();
                        event.setCanceled(true);
                        return;
                    }
                } else {
                    // Mirrors the BanditEntity branch line for line, so the two must be changed
                    // together.
                    MountedBanditEntity mountedBandit = MOUNTED_BANDIT.get().m_20615_(level);
                    if (mountedBandit != null) {
                        mountedBandit.m_7678_(pillager.m_20185_(), pillager.m_20186_(), pillager.m_20189_(),
                                pillager.m_146908_(), pillager.m_146909_());
                        mountedBandit.m_6518_((ServerLevelAccessor) level, level.m_6436_(pillager.m_20183_()), MobSpawnType.CONVERSION, null, null);
                        level.m_7967_(mountedBandit);
                        pillager.m_146870_();
                        event.setCanceled(true);
                        return;
                    }
                }
            }

            if (event.getEntity() instanceof AbstractVillager villager) {
                // Adds one goal per bandit class at priority 1 in f_21345_. The arguments are an
                // avoid distance of 16.0F, a walk speed of 1.0D and a sprint speed of 1.25D. The
                // goals are added on each join event for that villager.
                villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, BanditEntity.class, 16.0F, 1.0D, 1.25D));
                villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, MountedBanditEntity.class, 16.0F, 1.0D, 1.25D));
            }

            if (event.getEntity() instanceof IronGolem golem) {
                // Priority 2 in f_21346_. The true argument means the golem must see a bandit
                // before targeting it.
                golem.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(golem, BanditEntity.class, true));
                golem.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(golem, MountedBanditEntity.class, true));
            }
        }
    }

    /**
     * Listens on the MOD bus, unlike onEntityJoin, which is on MinecraftForge.EVENT_BUS.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // Each bandit type gets the attribute set from its class's createAttributes. A type
            // left out here has no attributes to spawn with.
            event.put(BANDIT.get(), BanditEntity.createAttributes().m_22265_());
            event.put(MOUNTED_BANDIT.get(), MountedBanditEntity.createAttributes().m_22265_());
        }

        @SubscribeEvent
        public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
            // Operation.OR allows a spawn when either this predicate or one already registered for
            // the type passes. Both types use ON_GROUND placement on the MOTION_BLOCKING_NO_LEAVES
            // heightmap.
            event.register(BANDIT.get(),
                    SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    BanditEntity::checkBanditSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.OR
            );

            event.register(MOUNTED_BANDIT.get(),
                    SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    MountedBanditEntity::checkMountedSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.OR
            );
        }
    }
}
