package com.fenranex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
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

    /** A level random whose every float is the given one. */
    static RandomSource fixed(float value) {
        return new RandomSource(0) {
            @Override
            public float m_188501_() {
                return value;
            }
        };
    }

    static void tick(Level level, int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    static <T> List<T> all(Level level, Class<T> type) {
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Makes an entity of the type at (x, 0, z) facing +z and adds it to the level. */
    static <T extends Entity> T spawn(EntityType<T> type, Level level, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, 0, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }
}
