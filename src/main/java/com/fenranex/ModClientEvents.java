/*
 * Registers entity renderers on the mod event bus, only in the client distribution. The two bandit
 * types get their own renderers, and both bullet types get NoopRenderer, so they draw no model.
 */
package com.fenranex;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FenraNexMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each call resolves a registered type with get() and pairs it with a renderer constructor
		// reference.
		event.registerEntityRenderer(FenraNexMod.BANDIT.get(), BanditRenderer::new);
		event.registerEntityRenderer(FenraNexMod.MOUNTED_BANDIT.get(), MountedBanditRenderer::new);
		event.registerEntityRenderer(FenraNexMod.BULLET.get(), NoopRenderer::new);
		event.registerEntityRenderer(FenraNexMod.FREEZE_BULLET.get(), NoopRenderer::new);
	}
}
