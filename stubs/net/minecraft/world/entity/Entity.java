// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final int id;
    private Vec3 position;
    private boolean removed;
    public int tickCount;

    public Entity(Level level, int id, double x, double y, double z) { this.level = level; this.id = id; position = new Vec3(x, y, z); }
    public int getId() { return id; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    /**
     * Fixed 1.62 for every entity here; Minecraft's eye height depends on the entity's type and
     * pose.
     */
    public float getEyeHeight() { return 1.62f; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; level.entities.remove(id); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position.x, other.position.y, other.position.z); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = position.x - x, dy = position.y - y, dz = position.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
