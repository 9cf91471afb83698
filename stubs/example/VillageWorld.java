// Example host: the loader's and the game's part, a small single-player world, chat commands from stdin.
package example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandSyntaxException;
import com.velvitro.debugvillagers.DebugVillagers;
import com.velvitro.debugvillagers.DebugVillagersClient;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class VillageWorld {
    public final ModContainer container = new ModContainer();
    private final List<LayeredDraw.Layer> layers = new ArrayList<>();
    public Screen configScreen;
    public Level server;
    private CommandDispatcher<CommandSourceStack> dispatcher;

    /** Loads the mod as the loader does, on a client; once a JVM, as the game bus keeps its listeners. */
    public void load() {
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus modBus = BusBuilder.builder().build();
        new DebugVillagers(modBus, container);
        new DebugVillagersClient(container);
        EventBusSubscriber.Bus bus = DebugVillagersClient.class.getAnnotation(EventBusSubscriber.class).bus();
        (bus == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(DebugVillagersClient.class);
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        layers.addAll(modBus.post(new RegisterGuiLayersEvent()).layers.values());
        dispatcher = NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent()).getDispatcher();
        configScreen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, new Screen());
        newWorld();
    }

    /** Empties both levels; the player stands at 0, 64, 0 with nothing under the crosshair. */
    public void newWorld() {
        Minecraft mc = Minecraft.getInstance();
        server = new Level(false);
        mc.level = new Level(true);
        mc.player = new Entity(mc.level, 0, 0, 64, 0);
        mc.hitResult = null;
    }

    /** Adds a villager to the server level and its copy to the client's; returns the server's. */
    public Villager villager(int id, double x, double y, double z) {
        Level client = Minecraft.getInstance().level;
        client.addFreshEntity(new Villager(client, id, x, y, z));
        Villager villager = new Villager(server, id, x, y, z);
        server.addFreshEntity(villager);
        return villager;
    }

    /** Puts the crosshair on the client's entity with this id. */
    public void aim(int id) { Minecraft.getInstance().hitResult = new EntityHitResult(Minecraft.getInstance().level.getEntity(id)); }

    /** Runs server ticks, posting EntityTickEvent.Post for each entity. */
    public void tick(int ticks) {
        // This only bumps game time and tick counts and posts the event. The entities' own ticks
        // never run, so brains stay as set, and client entities get no tick event, unlike the
        // game, which ticks both sides.
        for (int i = 0; i < ticks; i++) {
            server.gameTime++;
            for (Entity entity : server.entities.values()) {
                entity.tickCount++;
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
        }
    }

    /** Renders every level stage, then the HUD layers; returns what it shows. */
    public List<String> frame() {
        Minecraft mc = Minecraft.getInstance();
        mc.output.clear();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack()));
        layers.forEach(layer -> layer.render(new GuiGraphics(), DeltaTracker.ZERO));
        return List.copyOf(mc.output);
    }

    /** Runs a chat command, as the chat does; returns its feedback or its error. */
    public List<String> command(String line) {
        Minecraft mc = Minecraft.getInstance();
        mc.output.clear();
        try {
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack());
        } catch (CommandSyntaxException e) {
            mc.output.add("error " + e.getMessage());
        }
        return List.copyOf(mc.output);
    }

    public static void main(String[] args) throws IOException {
        VillageWorld world = new VillageWorld();
        world.load();
        Villager farmer = world.villager(1, 3, 64, 4);
        farmer.setVillagerData(new VillagerData(VillagerProfession.FARMER));
        Brain<Villager> brain = farmer.getBrain();
        brain.setMemory(MemoryModuleType.HOME, new GlobalPos(new BlockPos(8, 64, 10)));
        brain.setMemory(MemoryModuleType.JOB_SITE, new GlobalPos(new BlockPos(-4, 64, 6)));
        brain.setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(new BlockPos(0, 64, 6)));
        brain.setMemory(MemoryModuleType.LAST_WORKED_AT_POI, 5L);
        brain.setActiveActivityIfPossible(Activity.WORK);
        farmer.getInventory().setItem(0, new ItemStack(6, DataComponents.FOOD));
        farmer.getInventory().setItem(1, new ItemStack(20));
        world.villager(2, -5, 64, 2);
        world.villager(3, 30, 64, 0).getBrain().setMemory(MemoryModuleType.HOME, new GlobalPos(new BlockPos(32, 64, 3)));
        world.aim(1);
        world.tick(20);
        System.out.println("Loaded " + DebugVillagers.MODID + "; config screen: " + world.configScreen.getClass().getSimpleName());
        print("frame", world.frame());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            print("> " + line, world.command(line));
            print("frame", world.frame());
        }
    }

    private static void print(String title, List<String> lines) {
        System.out.println("== " + title);
        lines.forEach(System.out::println);
    }
}
