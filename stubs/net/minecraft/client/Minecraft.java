// Stand-in for Minecraft's client; `output` holds what the screen and chat show.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource());
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final List<String> output = new ArrayList<>();
    public Level level;
    public Entity player;
    public HitResult hitResult;

    public static Minecraft getInstance() { return INSTANCE; }
    public RenderBuffers renderBuffers() { return renderBuffers; }

    public record RenderBuffers(MultiBufferSource.BufferSource bufferSource) {}
    /**
     * Builds a new Camera on each call; Minecraft's GameRenderer returns the one camera it keeps.
     */
    public static class GameRenderer { public Camera getMainCamera() { return new Camera(); } }
    // First person: at the player's eyes.
    public static class Camera { public Vec3 getPosition() { return INSTANCE.player.position().add(0, INSTANCE.player.getEyeHeight(), 0); } }
}
