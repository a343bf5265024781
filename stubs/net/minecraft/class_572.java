// Stand-in for Minecraft's BipedEntityModel (class_572): body and limbs; setAngles poses nothing here.
package net.minecraft;

public class class_572<T extends class_1309> {
    public final class_630 field_3391 = new class_630(), field_3401 = new class_630(), field_27433 = new class_630(),
            field_3392 = new class_630(), field_3397 = new class_630();

    public class_572(class_630 root) {
    }

    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }
}
