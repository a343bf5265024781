// Stand-in for Minecraft's BlockState (class_2680): a block with its property values and tags.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        super(block, values);
    }

    public class_2248 method_26204() {
        return owner;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return owner.tags.contains(tag);
    }

    @Override
    protected class_2680 create(Map<class_2769<?>, Comparable<?>> values) {
        return new class_2680(owner, values);
    }
}
