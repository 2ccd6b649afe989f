/*
 * Runs the mod without a game client. It loads the mod for the client side, then reads back the
 * registries that loading filled. For each entity type it builds the type's renderer and prints
 * that renderer's model layer, texture and shadow, plus four attribute values. It then prints the
 * creative tab and the sounds, runs a five-second ServerLevel with two pillagers, and has one
 * player fire two guns at an iron golem on a second level. All output goes to standard output.
 */
import com.fenranex.FenraNexMod;
import com.fenranex.ModClientEvents;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Does the host's part: loads the mod through the stand-in as the client does and prints what it registered, then plays a short run in a stand-in world. */
public class FenraNexExample {
    public static void main(String[] args) throws Exception {
        // This has to run first, because the FenraNexMod suppliers return nothing until loading
        // has run (LoadingTest shows BANDIT::get throwing before it). A reflective failure leaves
        // main through its throws clause.
        FMLJavaModLoadingContext.load(FenraNexMod.class, Dist.CLIENT, FenraNexMod.ModEvents.class, ModClientEvents.class);

        System.out.println("Entity types:");
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            @SuppressWarnings("unchecked")
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) type.renderer.create(new EntityRendererProvider.Context());
            // Only humanoid renderers have a model layer to print. NoopRenderer, which the bullet
            // types get, leaves this part empty.
            String model = renderer instanceof HumanoidMobRenderer<?, ?> humanoid ? ", model " + humanoid.model.root.layer() : "";
            System.out.printf("  %s: renderer %s%s, texture %s, shadow %.1f%n", id, renderer.getClass().getSimpleName(), model,
                    renderer.m_5478_(null), renderer.shadowRadius);
            // Types registered without an attribute set skip the attribute lines.
            if (type.attributes != null) {
                // The same four attributes are printed for every type that has a set. For the foot
                // bandit, RegistrationTest finds 0.25, 6 and 35 for the last three.
                for (Attribute attribute : new Attribute[] { Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22277_ }) {
                    System.out.printf("    %s %.2f%n", attribute.name(), type.attributes.getValue(attribute));
                }
            }
        }

        // The tab lists 13 items in the order RegistrationTest checks, with the bandit spawn egg
        // first and also used as the icon.
        CreativeModeTab tab = FenraNexMod.BANDIT_TAB.get();
        System.out.println("Tab " + tab.getDisplayName().key() + ", icon " + tab.getIconItem() + ":");
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.println("  " + stack);
        }
        // LoadingTest expects three keys in this set.
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());

        System.out.println("World run: a player, a villager and two pillagers, 5 seconds");
        // A ServerLevel, not a client Level, is what turns a joining pillager into a bandit. On a
        // client Level, WorldTest shows the pillager simply stays.
        ServerLevel level = new ServerLevel();
        Player player = spawn(EntityType.PLAYER, level, 0, 0);
        AbstractVillager villager = spawn(EntityType.VILLAGER, level, 3, 3);
        // The return value is ignored because the pillager is removed as it joins. Its replacement
        // is found by the box query below.
        spawn(EntityType.PILLAGER, level, 0, 12);
        spawn(EntityType.PILLAGER, level, 6, 12);
        // The 100-block box around the origin covers every Raider here. Which of the two bandit
        // types each pillager became depends on the level random, below 0.5 or not.
        for (Raider bandit : level.m_45976_(Raider.class, new AABB(-50, -50, -50, 50, 50, 50))) {
            System.out.printf("  pillager became %s with %s, goal at priority 2: %s, riding: %s%n", bandit.m_6095_(),
                    bandit.m_6844_(EquipmentSlot.MAINHAND), bandit.f_21345_.goalsAt(2).get(0).getClass().getSimpleName(), bandit.m_20202_() == null ? "nothing" : bandit.m_20202_().m_6095_());
        }
        // At 20 ticks per second, 100 ticks is the five seconds in the heading.
        for (int tick = 0; tick < 100; tick++) {
            level.tick();
        }
        for (LivingEntity entity : new LivingEntity[] { player, villager }) {
            print("after 5 seconds", entity);
        }
        // The level records every sound played, so distinct collapses repeats such as one entry
        // per shot.
        System.out.println("  sounds heard: " + level.sounds.stream().map(sound -> sound.location().toString()).distinct().toList());

        System.out.println("A player fires the freeze gun, then the revolver, at an iron golem 5 blocks ahead");
        ServerLevel range = new ServerLevel();
        Player shooter = spawn(EntityType.PLAYER, range, 0, 0);
        LivingEntity golem = spawn(EntityType.IRON_GOLEM, range, 0, 5);
        // The same golem takes both shots, so its state printed after the revolver still carries
        // what the freeze gun left. Cooldowns are kept per item, so the freeze gun's 40 ticks do
        // not block the revolver.
        for (Item gun : new Item[] { FenraNexMod.FREEZE_GUN.get(), FenraNexMod.REVOLVER.get() }) {
            shooter.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(gun));
            shooter.useItem(InteractionHand.MAIN_HAND);
            // Twenty ticks gives each shot time to cover the five blocks. In PlayerWeaponsTest,
            // hits at six blocks land within two or three ticks.
            for (int tick = 0; tick < 20; tick++) {
                range.tick();
            }
            print("after the " + gun, golem);
        }
    }

    private static void print(String when, LivingEntity entity) {
        // Prints type, then x and z, health, and each active effect with its duration and
        // amplifier.
        System.out.printf("  %s %s at (%.1f, %.1f): health %.1f, effects applied %s%n", entity.m_6095_(), when, entity.m_20185_(), entity.m_20189_(), entity.getHealth(),
                entity.effects.values().stream().map(e -> e.getEffect().name() + " " + e.getDuration() + " ticks, amplifier " + e.getAmplifier()).toList());
    }

    private static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double z) {
        // Same steps as Host.spawn. For a pillager on a ServerLevel, the object returned is the
        // one that was removed.
        T entity = type.m_20615_(level);
        entity.m_7678_(x, 0, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }
}
