/*
 * Empty interface in the game package that declares no methods.
 */
package app.game;

public interface AdBridge {
}
