// Stand-in for Minecraft's Level: one side's entities and game time.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class Level {
    private final boolean clientSide;
    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    /**
     * Not advanced by itself; Minecraft's game time grows each tick.
     */
    public long gameTime;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public Entity getEntity(int id) { return entities.get(id); }
    public void addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); }
}
