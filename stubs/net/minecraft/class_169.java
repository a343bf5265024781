// Stand-in for Minecraft's LootContextParameter (class_169).
package net.minecraft;

public final class class_169<T> {
}
