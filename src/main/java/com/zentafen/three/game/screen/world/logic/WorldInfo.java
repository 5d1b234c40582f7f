/*
 * Mutable holder pairing a name with an Array of Integer levels; no behaviour.
 */
package com.zentafen.three.game.screen.world.logic;

import com.badlogic.gdx.utils.Array;

public class WorldInfo {

    /**
     * Public and never initialised here, so null until assigned.
     */
    public Array<Integer> levels;

    public String name;
}
