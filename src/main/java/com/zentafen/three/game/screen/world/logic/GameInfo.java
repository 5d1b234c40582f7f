/*
 * Holds the game's list of worlds loaded from JSON and sorts each world's levels right after
 * parsing. It can total the levels across all worlds. It also renders itself back to compact JSON
 * text through libGDX Json, reparsing that output before returning it.
 */
package com.zentafen.three.game.screen.world.logic;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.StringWriter;

public class GameInfo {

    public static GameInfo fromJson(String json) {


        Json parser = new Json();

        // The text is first parsed into a JsonValue tree, and readValue then maps that tree onto
        // GameInfo's fields.
        GameInfo gameInfo = parser.readValue(GameInfo.class, null, new JsonReader().parse(json.toCharArray(), 0, json.toCharArray().length));

        for (WorldInfo worldInfo : gameInfo.worlds) {

            // Sorting once at load leaves each world's levels in ascending natural order.
            worldInfo.levels.sort();
        }

        return gameInfo;
    }

    public Array<WorldInfo> worlds;


    /**
     * This sums the level counts, so worlds with 10 and 15 levels give 25.
     */
    public int getTotalLevels() {
        int total = 0;

        for (WorldInfo world : worlds) {
            total += world.levels.size;
        }
        return total;
    }

    @Override
    public String toString() {
        Json json = new Json();

        // serialize this object into a string through a temporary JSON writer
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        json.setWriter(jsonWriter);
        // Minimal output drops quotes where libGDX allows. Disabling long quoting writes long
        // values as bare numbers.
        jsonWriter.setOutputType(JsonWriter.OutputType.minimal);
        jsonWriter.setQuoteLongValues(false);
        try {
            json.writeValue(this, getClass(), null);
        } finally {
            // The finally block closes the writer even when writeValue throws, then detaches it
            // from json.
            if (json.getWriter() != null) {
                try {
                    json.getWriter().close();
                } catch (Throwable ignored) {
                }
            }
            json.setWriter(null);
        }
        String str = writer.toString();
        JsonReader parser = new JsonReader();

        // Reparsing and printing in minimal form gives the normalized text that is returned.
        str = parser.parse(str.toCharArray(), 0, str.toCharArray().length).prettyPrint(JsonWriter.OutputType.minimal, 0);

        return str;
    }
}
