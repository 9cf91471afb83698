/*
 * Mutable client toggles written by ModCommands and read each frame by DebugRenderer and
 * VillagerInfoOverlay.
 */
package com.velvitro.debugvillagers.client;

public class ClientState {
    // 开关总开关
    public static boolean DEBUG_ENABLED = true;
    
    // 渲染模式：SINGLE 只看准星指的，MULTIPLE 看一定范围内的
    public static Mode CURRENT_MODE = Mode.MULTIPLE;
    
    // 多人模式下的数量限制
    public static int MULTIPLE_COUNT = 5;

    public enum Mode { SINGLE, MULTIPLE }
}
