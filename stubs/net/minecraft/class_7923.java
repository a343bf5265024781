// Stand-in for Minecraft's Registries (class_7923): the sound event registry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_7923 {
    static final List<class_6880.class_6883<class_3414>> SOUNDS = new ArrayList<>();

    public static final class_2378<class_3414> field_41172 = new class_2378<>() {
        @Override
        public Optional<class_5321<class_3414>> method_29113(class_3414 sound) {
            return SOUNDS.stream().filter(entry -> entry.comp_349() == sound).map(class_6880.class_6883::key).findFirst();
        }

        @Override
        public Optional<class_6880.class_6883<class_3414>> method_40264(class_5321<class_3414> key) {
            return SOUNDS.stream().filter(entry -> entry.key().equals(key)).findFirst();
        }
    };
}
