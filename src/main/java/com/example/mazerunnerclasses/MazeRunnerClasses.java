/*
 * Mod entry point: on startup it logs, loads ModConfig, registers ModCommands and then starts
 * RouletteManager's tick hook; id pairs MOD_ID with a given path into a class_2960.
 */
package com.example.mazerunnerclasses;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MazeRunnerClasses implements ModInitializer {

	public static final String MOD_ID = "mazerunnerclasses";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Maze Runner Classes Mod");

		ModConfig.load();
		ModCommands.register();
		RouletteManager.init();
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
