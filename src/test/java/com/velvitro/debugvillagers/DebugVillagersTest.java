/*
 * Runs the mod end to end inside the example VillageWorld host and checks the exact text each
 * frame or command produces. Villagers go onto both levels, server ticks carry their brain data
 * into ClientDebugData, and the crosshair picks the villager that the HUD panel describes. Output
 * lines starting with line are drawn lines, hud lines are panel rows, chat lines are command
 * feedback and error lines are rejected commands. The host loads the mod once for the class, so
 * each test starts from fresh levels plus a manual reset of the static client state.
 */
package com.velvitro.debugvillagers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvitro.debugvillagers.client.ClientDebugData;
import com.velvitro.debugvillagers.client.ClientState;
import com.velvitro.debugvillagers.network.VillageDebugPayload;
import example.VillageWorld;
import java.util.List;
import java.util.Optional;
import net.minecraft.client.Minecraft;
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
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod through the example host: loaded once, a new world for each test. */
class DebugVillagersTest {
    static final VillageWorld world = new VillageWorld();

    @BeforeAll
    static void load() { world.load(); }

    @BeforeEach
    void newWorld() {
        world.newWorld();
        // ClientDebugData and ClientState are static and newWorld leaves them alone, so each test
        // resets them here to drawing on, MULTIPLE mode and a count of 5; otherwise data or a mode
        // set in one test would carry into the next.
        ClientDebugData.VILLAGER_DATA.clear();
        ClientState.DEBUG_ENABLED = true;
        ClientState.CURRENT_MODE = ClientState.Mode.MULTIPLE;
        ClientState.MULTIPLE_COUNT = 5;
    }

    /** A working farmer at 3, 64, 4 with home, job site, walk target, 6 food, last worked at tick 4. */
    static void farmer() {
        Villager villager = world.villager(1, 3, 64, 4);
        Brain<Villager> brain = villager.getBrain();
        villager.setVillagerData(new VillagerData(VillagerProfession.FARMER));
        brain.setMemory(MemoryModuleType.HOME, new GlobalPos(new BlockPos(8, 64, 10)));
        brain.setMemory(MemoryModuleType.JOB_SITE, new GlobalPos(new BlockPos(-4, 64, 6)));
        brain.setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(new BlockPos(0, 64, 6)));
        // The panel's expected "6 ticks ago" is the ten ticks below minus this 4.
        brain.setMemory(MemoryModuleType.LAST_WORKED_AT_POI, 4L);
        brain.setActiveActivityIfPossible(Activity.WORK);
        villager.getInventory().setItem(0, new ItemStack(6, DataComponents.FOOD));
        world.tick(10);
        world.aim(1);
    }

    /** A villager at x, 64, 0 with only a home. */
    static void at(int id, int x) {
        world.villager(id, x, 64, 0).getBrain().setMemory(MemoryModuleType.HOME, new GlobalPos(new BlockPos(x, 64, 3)));
    }

    /** The x of the villager of each line a frame draws, sorted. */
    static List<Integer> drawn() {
        // A drawn line reads "line (3.00, 0.00, 4.00) -> ..."; the text from index 6 to the first
        // comma is the start x, 3.00, which the cast turns into 3.
        return world.frame().stream().filter(l -> l.startsWith("line")).map(l -> (int) Double.parseDouble(l.substring(6, l.indexOf(',')))).sorted().toList();
    }

    @Test
    void loadingRegistersTheCommonConfigAndItsScreen() {
        assertEquals(Config.SPEC, world.container.configs.get(ModConfig.Type.COMMON));
        assertEquals(world.container, ((ConfigurationScreen) world.configScreen).mod);
    }

    @Test
    void tenTicksSendTheBrainToTheClient() {
        farmer();
        BlockPos home = new BlockPos(8, 64, 10), job = new BlockPos(-4, 64, 6), walk = new BlockPos(0, 64, 6);
        // The last two fields are the food count, 6, and the gap since LAST_WORKED_AT_POI, 10 - 4
        // = 6.
        assertEquals(new VillageDebugPayload(1, Optional.of(home), Optional.of(job), Optional.of(walk), "work", "farmer", 6, 6), ClientDebugData.VILLAGER_DATA.get(1));
    }

    @Test
    void aFrameDrawsHomeJobAndWalkTargetFromTheEyes() {
        farmer();
        // Vertices are relative to the camera at the player's eyes above 0, 64, 0. Each line
        // starts at the farmer's x 3, z 4 and ends at a block centre, so home 8, 10 gives 8.5,
        // 10.5. Home is green, the job site orange and the walk target blue.
        assertEquals(List.of("line (3.00, 0.00, 4.00) -> (8.50, -1.12, 10.50) rgba(0.0, 1.0, 0.0, 1.0)",
                "line (3.00, 0.00, 4.00) -> (-3.50, -1.12, 6.50) rgba(1.0, 0.5, 0.0, 1.0)",
                "line (3.00, 0.00, 4.00) -> (0.50, -1.12, 6.50) rgba(0.2, 0.2, 1.0, 1.0)"), world.frame().subList(0, 3));
    }

    @Test
    void thePanelDescribesTheVillagerUnderTheCrosshair() {
        farmer();
        // Distances run from the villager, not the player: home is 5 and 6 blocks off, sqrt(61) =
        // 7.8, and the job site is 7 and 2 off, sqrt(53) = 7.3. Rows step 10 pixels down from y
        // 10.
        assertEquals(List.of("hud 10,10 §6=== VILLAGER DEBUG (1) ===", "hud 10,20 Profession: §afarmer", "hud 10,30 Activity: §bwork",
                "hud 10,40 Food Level: §e6", "hud 10,50 Last Worked: §a6 ticks ago", "hud 10,60 §2Home: [8, 64, 10] (7.8m)",
                "hud 10,70 §6Job: [-4, 64, 6] (7.3m)", "hud 10,80 §9Path: [0, 64, 6]"), world.frame().subList(3, 11));
    }

    @Test
    void commandsSwitchDrawingAndMode() {
        at(2, 5);
        farmer();
        assertEquals(List.of("chat §e[Debug]§r Enabled: false"), world.command("/villagers debug false"));
        assertEquals(List.of(), world.frame());
        world.command("villagers debug true");
        assertEquals(List.of(3, 3, 3, 5), drawn());
        world.command("villagers mode single");
        assertEquals(List.of(3, 3, 3), drawn());
        assertEquals(List.of("chat §e[Debug]§r Mode: §aMULTIPLE (Limit: 7)"), world.command("villagers mode multiple 7"));
        assertEquals(ClientState.Mode.MULTIPLE, ClientState.CURRENT_MODE);
    }

    @Test
    void sendingEveryTenthServerTickWithFoodCountsAndEmptyMemories() {
        Villager villager = world.villager(1, 3, 64, 4);
        villager.getInventory().setItem(0, new ItemStack(2, DataComponents.FOOD));
        villager.getInventory().setItem(3, new ItemStack(5, DataComponents.FOOD));
        villager.getInventory().setItem(5, new ItemStack(9));
        world.tick(9);
        assertTrue(ClientDebugData.VILLAGER_DATA.isEmpty());
        // A tick event on the client level's copy is expected to send nothing, so only server
        // ticks feed the client.
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(Minecraft.getInstance().level.getEntity(1)));
        assertTrue(ClientDebugData.VILLAGER_DATA.isEmpty());
        // The tenth tick sends. Food counts only FOOD stacks, 2 + 5 = 7, leaving out the 9 plain
        // items, and with no LAST_WORKED_AT_POI the last field is 10.
        world.tick(1);
        assertEquals(new VillageDebugPayload(1, Optional.empty(), Optional.empty(), Optional.empty(), "idle", "none", 7, 10), ClientDebugData.VILLAGER_DATA.get(1));
        world.aim(1);
        List<String> frame = world.frame();
        assertEquals(List.of("hud 10,20 Profession: §cUnemployed", "hud 10,60 §cHome: MISSING", "hud 10,70 §cJob: MISSING"), List.of(frame.get(1), frame.get(5), frame.get(6)));
        assertEquals(7, frame.size());
    }

    @Test
    void drawingRangesAndTheNearestCount() {
        int[] xs = {60, 65, 30, 15, 10, 5};
        for (int i = 0; i < xs.length; i++) at(i + 1, xs[i]);
        world.tick(10);
        world.aim(1);
        // With a count of 5, the villagers at 30 and 65 are left out while the one at 60, under
        // the crosshair, is drawn. So other villagers are cut off between 15 and 30 blocks, and
        // the target between 60 and 65.
        assertEquals(List.of(5, 10, 15, 60), drawn());
        world.command("villagers mode multiple 2");
        assertEquals(List.of(5, 10, 60), drawn());
        world.aim(2);
        assertEquals(List.of(5, 10), drawn());
    }

    @Test
    void pruningDropsGoneVillagers() throws InterruptedException {
        at(1, 3);
        at(2, 4);
        world.tick(10);
        // Only the client copy is removed; its data stays until a frame prunes it, and the test
        // waits just over two seconds for that.
        Minecraft.getInstance().level.getEntity(2).discard();
        Thread.sleep(2100);
        world.frame();
        assertEquals(List.of(1), List.copyOf(ClientDebugData.VILLAGER_DATA.keySet()));
    }

    @Test
    void panelOnlyForVillagersWithDataAndItsColourBands() {
        Villager villager = world.villager(1, 3, 64, 4);
        world.tick(10);
        world.villager(2, 5, 64, 4);
        world.aim(2);
        assertEquals(List.of(), world.frame());
        // With data under id 9 and a plain entity 9, not a villager, under the crosshair, the
        // panel is still expected to stay empty.
        ClientDebugData.VILLAGER_DATA.put(9, ClientDebugData.VILLAGER_DATA.get(1));
        Minecraft.getInstance().hitResult = new EntityHitResult(new Entity(Minecraft.getInstance().level, 9, 3, 64, 3));
        assertEquals(List.of(), world.frame());
        world.aim(1);
        for (Object[] band : new Object[][] {{0, 24000, "§c0", "§c24000"}, {12, 1999, "§e12", "§a1999"}, {13, 2000, "§a13", "§e2000"}}) {
            villager.getInventory().setItem(0, new ItemStack((int) band[0], DataComponents.FOOD));
            // Set back so that ten ticks later the gap is exactly band[1]: from game time T, T +
            // 10 - 24000 leaves 24000 ticks at T + 10.
            villager.getBrain().setMemory(MemoryModuleType.LAST_WORKED_AT_POI, world.server.gameTime + 10 - (int) band[1]);
            world.tick(10);
            assertEquals(List.of("hud 10,40 Food Level: " + band[2], "hud 10,50 Last Worked: " + band[3] + " ticks ago"), world.frame().subList(3, 5));
        }
    }

    @Test
    void badArgumentsChangeNothingAndBareMultipleResetsTheCount() {
        world.command("villagers mode multiple 9");
        // Counts 0 and 101 and a non-boolean word each give an error line and are expected to
        // leave the count at 9.
        for (String bad : List.of("villagers mode multiple 0", "villagers mode multiple 101", "villagers debug maybe")) {
            assertTrue(world.command(bad).get(0).startsWith("error "), bad);
        }
        assertEquals(9, ClientState.MULTIPLE_COUNT);
        world.command("villagers mode multiple");
        assertEquals(5, ClientState.MULTIPLE_COUNT);
    }
}
