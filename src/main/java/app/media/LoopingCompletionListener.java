package app.media;

import android.media.MediaPlayer;

/**
 * When playback completes it rewinds the player to the start but does not call start.
 */
public class LoopingCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer media) {
        media.seekTo(0);
    }
}
