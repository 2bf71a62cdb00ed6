package com.mobile.regularenglish.utils;

import android.media.MediaPlayer;

import com.mobile.regularenglish.models.AudioObj;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays one audio URL at a time: an item of its list, or any URL.
 */
public class AudioService {

	private MediaPlayer player = null;
	private ArrayList<AudioObj> list = null;
	private int position = 0;

	public void setList(ArrayList<AudioObj> list) {
		this.list = list;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void playSong() {
		playUrlAudio(list.get(position).url);
	}

	/** Stops what plays and starts the URL once prepared. */
	public void playUrlAudio(String url) {
		if (player != null) player.release();
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		try {
			player.setDataSource(url);
			player.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
