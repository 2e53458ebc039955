// Stand-in for Minecraft's LivingEntity: an entity with hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Swinging only records the hand here, and the updateSelf flag is ignored.
 */
public abstract class LivingEntity extends Entity {
    private InteractionHand swingingArm;

    protected LivingEntity(Level level, Vec3 position) {
        super(level, position);
    }

    public abstract ItemStack m_21120_(InteractionHand hand);

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        this.swingingArm = hand;
    }

    public InteractionHand getSwingingArm() {
        return swingingArm;
    }
}
