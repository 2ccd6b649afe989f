import com.fenranex.FenraNexMod;
import com.fenranex.ModClientEvents;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Does the host's part: loads the mod through the stand-in as the client does and prints what it registered. */
public class FenraNexExample {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load(FenraNexMod.class, Dist.CLIENT, FenraNexMod.ModEvents.class, ModClientEvents.class);

        System.out.println("Entity types:");
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            @SuppressWarnings("unchecked")
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) type.renderer.create(new EntityRendererProvider.Context());
            String model = renderer instanceof HumanoidMobRenderer<?, ?> humanoid ? ", model " + humanoid.model.root.layer() : "";
            System.out.printf("  %s: renderer %s%s, texture %s, shadow %.1f%n", id, renderer.getClass().getSimpleName(), model,
                    renderer.m_5478_(null), renderer.shadowRadius);
            if (type.attributes != null) {
                for (Attribute attribute : new Attribute[] { Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22277_ }) {
                    System.out.printf("    %s %.2f%n", attribute.name(), type.attributes.getValue(attribute));
                }
            }
        }

        CreativeModeTab tab = FenraNexMod.BANDIT_TAB.get();
        System.out.println("Tab " + tab.getDisplayName().key() + ", icon " + tab.getIconItem() + ":");
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.println("  " + stack);
        }
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
    }
}
