/*
 * Media player callback that tells the activity when playback ends. onError returns false, which
 * by the MediaPlayer contract marks the error as unhandled, so onCompletion is called next.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.media.MediaPlayer;

final class PlaybackListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	final BrowserActivity activity;

	PlaybackListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		activity.onPlaybackComplete();
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

}
