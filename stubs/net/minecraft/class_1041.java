// Stand-in for Minecraft's Window (class_1041): a 854x480 window at GUI scale 2.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        // Fixed here; Minecraft computes it from the window size.
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
