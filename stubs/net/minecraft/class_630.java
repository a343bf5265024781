// Stand-in for Minecraft's ModelPart (class_630): its scales and pivot.
package net.minecraft;

public class class_630 {
    public float field_37938 = 1, field_37939 = 1, field_37940 = 1, field_3655;
}
