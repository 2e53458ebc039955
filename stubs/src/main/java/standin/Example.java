// The example: a player places a grid panel on the side of a block, then dyes it red.
package standin;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        Game game = Game.start();
        ServerLevel level = game.level();
        ServerPlayer player = game.join();

        BlockPos wall = new BlockPos(0, 64, 0);
        level.m_46597_(wall, Blocks.STONE.m_49966_());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rs1plus", "grid_panel"))));
        game.rightClick(player, wall, Direction.EAST);
        BlockPos panel = wall.relative(Direction.EAST);
        System.out.println("Placed: " + level.m_8055_(panel));

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DYES.get(DyeColor.RED)));
        game.rightClick(player, panel, Direction.EAST);
        System.out.println("Dyed:   " + level.m_8055_(panel));
    }
}
