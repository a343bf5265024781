// Stand-in for Minecraft's Registry (class_2378): the two look-ups the mod makes.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
    Optional<class_5321<T>> method_29113(T value);

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);
}
