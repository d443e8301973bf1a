package app.media;

import android.media.MediaPlayer;

/**
 * Static state shared across the whole process: one media player and a playing flag.
 */
public class PlayerState {

    public static boolean playing = false;
    public static MediaPlayer mediaPlayer = null;

}
