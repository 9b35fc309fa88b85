package host;

import com.cytevia.motorfix.Motorfix;
import com.mrh0.createaddition.blocks.electric_motor.ElectricMotorBlockEntity;
import java.nio.file.Path;
import java.util.ArrayList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoadingContext;

/** Stand-in for the game: loads the mod as Forge does and runs one electric motor. */
public class Example {
    /**
     * Unlike the game, the motor gets no type, position or level, and its stress and capacity are
     * set directly.
     */
    public static ElectricMotorBlockEntity start(Path configDir, float stress, float capacity) {
        ModLoadingContext.active = new ModLoadingContext(Motorfix.MODID, configDir);
        new Motorfix();
        var motor = new ElectricMotorBlockEntity(null, null, new BlockState());
        motor.addBehaviours(new ArrayList<>());
        motor.stress = stress;
        motor.capacity = capacity;
        return motor;
    }

    public static void main(String[] args) {
        var motor = start(Path.of("config"), Float.parseFloat(args.length > 0 ? args[0] : "1024"), Float.parseFloat(args.length > 1 ? args[1] : "2048"));
        for (int tick = 1; tick <= 3; tick++) {
            motor.energy.receiveEnergy(Integer.MAX_VALUE, false);
            motor.tick();
            var saved = new CompoundTag();
            motor.write(saved, false);
            System.out.println("tick " + tick + ": " + motor.speed + " RPM, " + motor.energy.getEnergyStored() + " FE, saves " + saved);
        }
        var tooltip = new ArrayList<Component>();
        motor.addToGoggleTooltip(tooltip, false);
        System.out.println(tooltip);
    }
}
