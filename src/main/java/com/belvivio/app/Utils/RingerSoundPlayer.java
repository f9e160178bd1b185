/*
 * Plays the ringer tone on the ring stream through a one-slot SoundPool, but only while the
 * phone's ringer mode is normal. play() marks the sound for looping and loads it; playback starts
 * in the load-complete listener once loading succeeds. A ringer-mode broadcast receiver reloads
 * the sound whenever the mode changes, so a switch back to normal restarts it. release() stops and
 * unloads the sound and unregisters the receiver.
 */
package com.belvivio.app.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.belvivio.app.R;

/**
 * RingerSoundPlayer plays the ringer sound while the ringer mode is normal and reloads it when the ringer mode changes
 */
public class RingerSoundPlayer {


    /**
     * Created once and reused; release() empties it but never discards it.
     */
    private SoundPool soundPool;
    private AudioManager audioManager;
    private RingerModeReceiver ringerModeReceiver;
    private boolean playRequested; // Once play() was called, the loaded sound is looped
    private boolean receiverRegistered = false;

    private int ringerModeAtStart = -1; // INVALID INITIAL MODE until the soundPool has been initialised
    /**
     * Zero means nothing is loaded or playing; release() resets both ids to zero.
     */
    private int loadedSoundId, streamId;

    /**
     * Taken once when the singleton is built and used for the audio service and receiver
     * registration.
     */
    private Context context = AppContextHolder.getAppContext();

    private SoundPool.OnLoadCompleteListener loadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Status 0 means the load succeeded. The ringer mode is checked again because it may
            // have changed while the sound was loading.
            if (loadedSoundId != 0 && status == 0 && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                // A loop value of -1 repeats until stopped, and 0 plays once; playRequested
                // chooses between them.
                streamId = soundPool.play(loadedSoundId, volume, volume, 1, playRequested ? -1 : 0, 1.0f);
            }
        }
    };

    private void initSoundPool() {

        // Running release() first stops any current playback and unregisters the receiver, so the
        // registration below never doubles up.
        release();

        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            soundPool.setOnLoadCompleteListener(loadCompleteListener);

            audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            // Remember the ringer mode to detect later changes
            ringerModeAtStart = audioManager.getRingerMode();
        }

        setReceiverRegistered(true);
    }

    private static RingerSoundPlayer instance = null;

    /**
     * Double-checked creation under the class lock gives one shared player; instance is not
     * volatile.
     */
    public static RingerSoundPlayer getInstance() {
        if(instance == null) {
            synchronized (RingerSoundPlayer.class) {
                if(instance == null) {
                    instance = new RingerSoundPlayer();
                }
            }
        }
        return instance;
    }

    private void loadSound(int resId) {
        initSoundPool();

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // In silent or vibrate mode nothing is loaded, so loadedSoundId stays 0 and the
            // listener plays nothing.
            loadedSoundId = soundPool.load(this.context, resId, 1);
        }


    }

    private void setReceiverRegistered(boolean registered) {
        if(ringerModeReceiver == null) {
            ringerModeReceiver = new RingerModeReceiver();
        }

        if (registered) {
            receiverRegistered = true;

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);

            // From API 33 (Tiramisu) on, the receiver is registered with an explicit exported
            // flag; older versions use the two-argument call.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(ringerModeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(ringerModeReceiver, intentFilter);
            }
        } else {
            // Only called through release() when receiverRegistered is true, since unregistering a
            // receiver that is not registered throws.
            context.unregisterReceiver(ringerModeReceiver);
            receiverRegistered = false;
        }
    }

    public synchronized void play() {
        playRequested = true;

        loadSound(R.raw.ringer_tone);
    }

    public void release() {
        if (soundPool != null) {
            if (streamId != 0) {
                soundPool.stop(streamId);
                streamId = 0;
            }

            if (loadedSoundId != 0) {
                soundPool.unload(loadedSoundId);
                loadedSoundId = 0;
            }
        }

        if (receiverRegistered) {
            setReceiverRegistered(false);
        }
    }

    private class RingerModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts until the pool has recorded a starting mode, and also ignores
            // those where the mode did not actually change. The stored mode is updated before
            // reloading, so the next change is measured from the new mode.
            if (ringerModeAtStart != -1 && ringerModeAtStart != audioManager.getRingerMode() && intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                ringerModeAtStart = audioManager.getRingerMode();

                // Reloading releases the current sound first. A switch to silent therefore stops
                // playback, and a switch back to normal starts it again.
                loadSound(R.raw.ringer_tone);
            }
        }
    }

}
