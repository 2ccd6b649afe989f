// Stand-in for Minecraft's Entity (the host): position, rotation, box, riding, team, removal and save/load of a thing in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Position, rotation, one vehicle, a team name string and removal sit in plain fields here, while
 * Minecraft's Entity keeps much more, such as a UUID and synced data.
 */
public class Entity {
    private static final double RAD = Math.PI / 180.0;
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private boolean removed;
    private Entity vehicle;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private int ticksFrozen;
    public int f_19802_;
    public String team;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return m_20227_(0.85);
    }

    public double m_20227_(double fraction) {
        return y + type.height * fraction;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Vec3 m_20154_() {
        return new Vec3(-Math.sin(yRot * RAD) * Math.cos(xRot * RAD), -Math.sin(xRot * RAD), Math.cos(yRot * RAD) * Math.cos(xRot * RAD));
    }

    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public float m_20205_() {
        return type.width;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    /**
     * Mounting always succeeds here and the vehicle records no passenger, unlike Minecraft, which
     * checks the mount and adds the rider to the vehicle's passenger list.
     */
    public boolean m_20329_(Entity vehicle) {
        this.vehicle = vehicle;
        followVehicle();
        return true;
    }

    private void followVehicle() {
        m_7678_(vehicle.x, vehicle.y + vehicle.type.height * 0.75, vehicle.z, yRot, xRot);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean m_7307_(Entity other) {
        return team != null && team.equals(other.team);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        ticksFrozen = ticks;
    }

    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, stack);
        item.m_7678_(x, y, z, 0, 0);
        level.m_7967_(item);
        return item;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_8119_() {
        if (vehicle != null && vehicle.isRemoved()) {
            vehicle = null;
        } else if (vehicle != null) {
            followVehicle();
        }
    }

    /**
     * Only the position is saved here, stored as a Vec3 object, while Minecraft also writes
     * rotation, motion, UUID and other fields.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put("Pos", new Vec3(x, y, z));
        saveAdditional(tag);
        return tag;
    }

    protected void saveAdditional(CompoundTag tag) {
    }

    public void load(CompoundTag tag) {
        Vec3 pos = tag.get("Pos");
        m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot);
        m_7378_(tag);
    }

    public void m_7378_(CompoundTag tag) {
    }

    /**
     * No spawn packet is built in this stub, while Minecraft returns a packet that adds the entity
     * on clients.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }
}
