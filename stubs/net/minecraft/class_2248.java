// Stand-in for Minecraft's Block (class_2248): its tags, its default state and the step-on hook.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public class class_2248 {
    final Set<class_6862<class_2248>> tags;
    protected class_2680 defaultState = new class_2680(this, Map.of());

    @SafeVarargs
    public class_2248(class_6862<class_2248>... tags) {
        this.tags = Set.of(tags);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }
}
