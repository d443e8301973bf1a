// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's voice-prompt player (no audio files here: nothing is loaded or played), with only the members the project's code uses.
package faceverify;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AudioPlayer {
    public static String currentAudio;
    public static AudioPlayer instance;
    public static Map<String, Integer> audioIds = new HashMap<>();
    public static Set<Integer> playableIds = new HashSet<>();

    public static void init() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
    }

    public static boolean isValid(String key) {
        return audioIds.containsKey(key);
    }

    public static void load(String dir, String key, boolean external) {
    }

    public static void play(int id) {
    }

    public static void stop() {
    }
}
