// Stand-in for Minecraft's Random (class_5819), backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    float method_43057();

    long method_43055();

    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            public float method_43057() {
                return random.nextFloat();
            }

            public long method_43055() {
                return random.nextLong();
            }
        };
    }
}
