package com.fenranex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Loads the mod through the stand-in host as the client does, once per test JVM, keeping what it logged. */
final class Host {
    static final String LOG;

    static {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            FMLJavaModLoadingContext.load(FenraNexMod.class, Dist.CLIENT, FenraNexMod.ModEvents.class, ModClientEvents.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
        LOG = log.toString();
    }

    static void load() {
    }
}
