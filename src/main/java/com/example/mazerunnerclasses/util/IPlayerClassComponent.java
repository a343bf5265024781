/*
 * Declares the accessors, prefixed mazerunnerclasses$, for a player's class, stamina, climbing
 * flag and weight; the HUD mixin reads stamina and its maximum through it.
 */
package com.example.mazerunnerclasses.util;

import com.example.mazerunnerclasses.PlayerClass;

public interface IPlayerClassComponent {
    PlayerClass mazerunnerclasses$getPlayerClass();
    void mazerunnerclasses$setPlayerClass(PlayerClass playerClass);
    float mazerunnerclasses$getStamina();
    void mazerunnerclasses$setStamina(float stamina);
    /**
     * Has no setter, so the maximum comes only from the implementing class.
     */
    float mazerunnerclasses$getMaxStamina();
    boolean mazerunnerclasses$isClimbing();
    void mazerunnerclasses$setClimbing(boolean climbing);
    float mazerunnerclasses$getWeight();
    void mazerunnerclasses$setWeight(float weight);
}
