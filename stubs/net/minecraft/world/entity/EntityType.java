// Stand-in for Minecraft's EntityType (the host): makes entities of a type and keeps the type's size, attributes and renderer.
package net.minecraft.world.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Each type here holds its own attributes and renderer in public fields, unlike Minecraft, which
 * looks these up in separate default-attribute and renderer maps.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Horse> f_20457_ = Builder.m_20704_(Horse::new, MobCategory.CREATURE).m_20699_(1.4f, 1.6f).m_20712_("minecraft:horse");
    public static final EntityType<Monster> f_20518_ = Builder.m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(1.95f, 2.2f).m_20712_("minecraft:ravager");
    public static final EntityType<Monster> ZOMBIE = Builder.m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("minecraft:zombie");
    public static final EntityType<Pillager> PILLAGER = Builder.m_20704_(Pillager::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("minecraft:pillager");
    public static final EntityType<AbstractVillager> VILLAGER = Builder.m_20704_(AbstractVillager::new, MobCategory.MISC).m_20699_(0.6f, 1.95f).m_20712_("minecraft:villager");
    public static final EntityType<IronGolem> IRON_GOLEM = Builder.m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4f, 2.7f).m_20712_("minecraft:iron_golem");
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20712_("minecraft:player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_((type, level) -> new ItemEntity(level, ItemStack.f_41583_), MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20712_("minecraft:item");

    private final String id;
    private final EntityFactory<T> factory;
    final float width;
    final float height;
    public AttributeSupplier attributes;
    public EntityRendererProvider<?> renderer;

    private EntityType(String id, EntityFactory<T> factory, float width, float height) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return id;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped in this stub, while Minecraft's builder keeps it for the built
         * type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The tracking range is ignored here rather than stored as Minecraft's builder stores it.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /**
         * The update interval is ignored here rather than stored as Minecraft's builder stores it.
         */
        public Builder<T> m_20717_(int interval) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(id, factory, width, height);
        }
    }
}
