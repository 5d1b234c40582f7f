package platform.shared;

/**
 * Static holder of a ready flag and an integer variant, with no logic.
 */
public class ExperimentConfig {

    public static boolean ready;
    public static int variant;
}
