package com.zentafen.three.game.screen.world.logic;

import c.c.a.v.a;

public class WorldInfo {

    public a<Integer> levels;

    public String name;
}
