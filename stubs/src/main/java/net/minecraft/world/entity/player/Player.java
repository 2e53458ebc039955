// Stand-in for Minecraft's Player: inventory, hands, creative mode, messages shown, the open menu and where it looks.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Eye height here is a fixed 1.62, whereas Minecraft lowers it when crouching; m_5661_ only stores
 * the message, m_36176_ drops the stack at the feet with no throw motion, and the item-handler
 * capability ignores side and covers only the 36 main slots, while Forge's player handler can also
 * span armour and offhand.
 */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final List<Component> messages = new ArrayList<>();
    private boolean creative;
    private Vec3 look = new Vec3(0, 0, 1);
    private Direction facing = Direction.SOUTH;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) {
        super(level, new Vec3(0.5, 64, 0.5));
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return creative; }
    public List<Component> messages() { return messages; }

    public void setCreative(boolean creative) {
        this.creative = creative;
        this.abilities.f_35937_ = creative;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.f_35976_.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.f_35974_.set(inventory.selected, stack);
        } else {
            inventory.f_35976_.set(0, stack);
        }
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        ItemEntity entity = new ItemEntity(m_20193_(), position().f_82479_, position().f_82480_, position().f_82481_, stack);
        m_20193_().m_7967_(entity);
        return entity;
    }

    public Vec3 getEyePosition() {
        return position().add(0, 1.62, 0);
    }

    public Vec3 getLookAngle() {
        return look;
    }

    /** Stands the player so its eyes are at eye, looking at target. */
    public void lookAt(Vec3 eye, Vec3 target) {
        setPos(eye.add(0, -1.62, 0));
        Vec3 d = target.add(-eye.f_82479_, -eye.f_82480_, -eye.f_82481_);
        look = d.scale(1 / Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_));
        // Looking straight up or down keeps the way the player was turned.
        if (d.f_82479_ != 0 || d.f_82481_ != 0) {
            facing = Math.abs(d.f_82479_) > Math.abs(d.f_82481_) ? (d.f_82479_ > 0 ? Direction.EAST : Direction.WEST)
                : (d.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH);
        }
    }

    /** The horizontal direction the player is turned to. */
    public Direction getHorizontalFacing() {
        return facing;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return LazyOptional.of(() -> new ItemStackHandler(inventory.f_35974_)).cast();
        }
        return super.getCapability(cap, side);
    }
}
