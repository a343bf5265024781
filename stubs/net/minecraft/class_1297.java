// Stand-in for Minecraft's Entity (class_1297): tracked data, position, velocity, sprint and sneak, age, NBT, and stepping on the block below.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    protected class_2945 field_6011;
    private final class_1937 world;
    private final class_5819 random = class_5819.method_43047();
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean sprinting, sneaking;
    public boolean field_6007;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.method_56914();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    /**
     * Each tick only ages the entity and triggers the step-on method of the block just below,
     * whereas the game does that from movement on the ground.
     */
    public void method_5773() {
        field_6012++;
        class_2338 below = new class_2338((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
        class_2680 state = world.method_8320(below);
        if (state != null) {
            state.method_26204().method_9591(world, below, state, this);
        }
    }

    /**
     * Only the subclass data is saved; the game also writes position, motion and UUID.
     */
    public class_2487 method_5647(class_2487 nbt) {
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5749(nbt);
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5819 method_59922() {
        return random;
    }

    public UUID method_5667() {
        return uuid;
    }
}
