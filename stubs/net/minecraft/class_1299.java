// Stand-in for Minecraft's EntityType (class_1299); the stand-in entities need no type.
package net.minecraft;

public class class_1299<T extends class_1297> {
}
