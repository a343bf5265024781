// Stand-in for Minecraft's World (class_1937): client or server side, a random, and the block states set in it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }
}
