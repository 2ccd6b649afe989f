// Stand-in for Forge's mod loading (the host): constructs the mod, registers its subscribers and posts the loading events in order.
package net.minecraftforge.fml.javafmlmod;

import java.util.Arrays;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static boolean loaded;
    private final IEventBus modEventBus = new IEventBus();

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * This stub loads once per process, registers only the subscriber classes it is given instead
     * of scanning for the annotation, and posts just these five events.
     */
    public static synchronized void load(Class<?> modClass, Dist dist, Class<?>... subscribers) throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(annotation.value()).contains(dist)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        context.modEventBus.post(new RegisterEvent());
        context.modEventBus.post(new EntityAttributeCreationEvent());
        context.modEventBus.post(new SpawnPlacementRegisterEvent());
        context.modEventBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            context.modEventBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }
}
