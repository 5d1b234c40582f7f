/*
 * Maps gem type numbers to move rules, filling the map on the first lookup with one entry,
 * CellMoveRule for type 21; every other type gets the shared defaultRule, a NullMoveRule.
 */
package app.match.rules;

import game.gem.actor.Gem;

import java.util.HashMap;
import java.util.Map;

public class MoveRuleRegistry {
    public static boolean initialized = false;
    public static Map<Integer, MoveRule> rules = new HashMap();
    public static MoveRule defaultRule = new NullMoveRule();

    public MoveRuleRegistry() {
    }

    public static MoveRule ruleFor (Gem gem) {
        int gemType = gem.type;
        if (!initialized) {
            rules.put(Integer.valueOf(21), new CellMoveRule());
            initialized = true;
        }
        return rules.containsKey(Integer.valueOf(gemType)) ? rules.get(Integer.valueOf(gemType)) : defaultRule;
    }
}
