package com.zentafen.three.game.screen.world.logic;

import c.c.a.v.a;
import c.c.a.v.l;
import c.c.a.v.m;
import c.c.a.v.o;

import java.io.StringWriter;

public class GameInfo {

    public static GameInfo fromJson(String json) {


        l jsonX = new l();

        GameInfo gameInfo = jsonX.h(GameInfo.class, null, new m().d(json.toCharArray(), 0, json.toCharArray().length));

        for (WorldInfo worldInfo : gameInfo.worlds) {

            worldInfo.levels.y();
        }

        return gameInfo;
    }

    public a<WorldInfo> worlds;


    public int getTotalLevels() {
        int total = 0;

        for (WorldInfo world : worlds) {
            total += world.levels.b;
        }
        return total;
    }

    @Override
    public String toString() {
        l json = new l();

        // serialize this object into a string through a temporary JSON writer
        StringWriter writer = new StringWriter();
        o jsonWriter = new o(writer);
        json.a_5 = jsonWriter;
        jsonWriter.e = json.d;
        jsonWriter.f = false;
        try {
            json.q(this, getClass(), null);
        } finally {
            if (json.a_5 != null) {
                try {
                    json.a_5.close();
                } catch (Throwable ignored) {
                }
            }
            json.a_5 = null;
        }
        String str = writer.toString();
        m parser = new m();

        str = parser.d(str.toCharArray(), 0, str.toCharArray().length).C(json.d, 0);

        return str;
    }
}
