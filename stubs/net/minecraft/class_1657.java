// Stand-in for Minecraft's PlayerEntity (class_1657): name, experience, block breaking speed, and the methods the mod hooks.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;
    public int field_7520;
    public float field_7510;

    protected class_1657(class_1937 world, String name) {
        super(null, world);
        this.name = name;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6043() {
        super.method_6043();
    }

    /**
     * Each level costs 2×level+7 at every level, whereas the game charges more from level 15 up.
     */
    public void method_7255(int experience) {
        field_7510 += experience / (float) (2 * field_7520 + 7);
        while (field_7510 >= 1) {
            field_7510 -= 1;
            field_7520++;
        }
    }

    public float method_7351(class_2680 block) {
        return 1.0f;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
