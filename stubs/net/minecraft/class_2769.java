// Stand-in for Minecraft's Property (class_2769): the key of a block state value.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
}
