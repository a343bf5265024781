/*
 * Client-side entry point whose initialization hook is empty, so nothing is set up on the client.
 */
package com.example.mazerunnerclasses;

import net.fabricmc.api.ClientModInitializer;

public class MazeRunnerClassesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
