// Stand-in for NeoForge's @EventBusSubscriber: a class of static listeners.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
    String modid();
    Dist[] value() default {};
}
