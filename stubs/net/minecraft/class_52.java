// Stand-in for Minecraft's LootTable (class_52): drops copies of its stacks.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

public class class_52 {
    private final List<class_1799> drops;

    public class_52(class_1799... drops) {
        this.drops = List.of(drops);
    }

    public ObjectArrayList<class_1799> method_51878(class_47 context) {
        return method_319(context);
    }

    /**
     * The context is ignored and every stack drops each time, without rolls.
     */
    private ObjectArrayList<class_1799> method_319(class_47 context) {
        ObjectArrayList<class_1799> loot = new ObjectArrayList<>();
        drops.forEach(drop -> loot.add(drop.method_7972()));
        return loot;
    }
}
