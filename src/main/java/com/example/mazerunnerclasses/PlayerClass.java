/*
 * Lists the player classes plus a NONE value, each holding a lowercase id that method_15434
 * returns and that command suggestions and messages use.
 */
package com.example.mazerunnerclasses;

import net.minecraft.class_3542;

public enum PlayerClass implements class_3542 {
    RUNNER("runner"),
    BUILDER("builder"),
    WARRIOR("warrior"),
    NONE("none");

    private final String name;

    PlayerClass(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }

    /**
     * Case-insensitive lookup that returns NONE for unknown input.
     */
    public static PlayerClass fromString(String name) {
        for (PlayerClass pc : values()) {
            if (pc.name.equalsIgnoreCase(name)) {
                return pc;
            }
        }
        return NONE;
    }
}
