/*
 * Runs a one-to-one video call in a full-screen dialog fragment. onCreateView binds the views,
 * hides the main toolbar, resolves the member UUID and channel id, wires the mute and camera
 * buttons, then creates the RTC engine, attaches the local preview and joins the channel. Engine
 * callbacks post their view work through runOnUiThread. The first decoded remote frame adds a
 * tagged remote surface and starts the call timer. When the remote user goes offline, the fragment
 * removes that surface, leaves the channel, records the call in encrypted prefs and replaces the
 * main container with the completion page. onDestroy releases the engine, stops the timer and
 * clears keep-screen-on.
 */
package com.belvivio.app.View.Fragment;

import app.rtc.RtcManager;

import listener.JoinChannelListener;

import event.RtcEventListener;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.MemberList;
import com.belvivio.app.R;
import com.belvivio.app.Utils.CallSession;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class TeleVideoFragment extends DialogFragment {
    private Toolbar toolbar;
    private View overlayView;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivSwitchCamera)
    ImageView ivSwitchCamera;
    @BindView(R.id.tvTime)
    Chronometer tvTime;
    @BindView(R.id.remote_video_view_container)
    FrameLayout mRemoteContainer;
    @BindView(R.id.local_video_view_container)
    FrameLayout mLocalContainer;


    /**
     * Set in initAndJoinChannel and reset to null in onDestroy; the click handlers check it for
     * null because they can fire outside that window.
     */
    private RtcManager rtcEngine;
    /**
     * Starts false, so the first tap on ivAudio mutes; the value is passed to muteLocalAudio after
     * each toggle.
     */
    private boolean audioMuted = false;

    /**
     * Comes from the "channelId" argument, stays null without arguments, and is used both as the
     * channel to join and as the appointment id saved when the call ends.
     */
    private String channelId;
    /**
     * Defaults to the member at the stored list position; a non-null "memberUUID" argument
     * overrides it.
     */
    private String memberUUID;

    private int position;
    private SurfaceView localSurface;
    private SurfaceView remoteSurface;
    /**
     * Raw list filled from Realm in onCreateView; its elements are cast to MemberList when read.
     */
    List memberList = new ArrayList();


    /**
     * Order matters: the engine is obtained with its event listener, video is enabled, and the
     * local surface is added to its container before setupLocalVideo binds it; joining comes last.
     * If getInstance throws, the exception is only printed.
     */
    private void initAndJoinChannel() {
        try {
            rtcEngine = RtcManager.getInstance(getActivity().getApplicationContext(), new RtcEventListener() {
                @Override
                public void onVideoSizeChanged(int uid, int width, int height) {
                }

                @Override
                public void onJoinChannelSuccess(String channel, int uid) {
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    // Leaving the channel and committing a fragment transaction touch views and
                    // fragment state, so the work is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The remote surface is removed before the channel is left and the
                            // page is replaced.
                            hideRemoteView();
                            endCallAndNavigate();

                        }
                    });
                }

                @Override
                public void onError(int err, int elapsed) {
                }

                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Adds the view for the uid whose first frame arrived; addRemoteView
                            // ignores repeats for the same uid.
                            addRemoteView(uid);
                        }
                    });

                }

                @Override
                public void onLeaveChannel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        rtcEngine.setupVideo();

        localSurface = rtcEngine.createRendererView(getActivity().getApplicationContext());
        // Places the local preview surface above the remote SurfaceView so the small preview stays
        // visible.
        localSurface.setZOrderMediaOverlay(true);

        mLocalContainer.addView(localSurface);

        rtcEngine.setupLocalVideo(localSurface);

        // Both join callbacks are empty, so the outcome of joining does not change the UI here.
        rtcEngine.joinChannel(channelId, new JoinChannelListener() {
            @Override
            public void onFailure(int code) {

            }

            @Override
            public void onSuccess() {
            }


        });
    }

    /**
     * Leaves the channel, stores "isVidCallAlready" = "yes" and the channel id as
     * "VidCall_ApptID", then replaces fragment_container on the activity's support fragment
     * manager with ConsultationCompleteFragment, passing channelId and memberUUID as arguments.
     */
    private void endCallAndNavigate() {
        rtcEngine.leaveChannel();
        EncryptedPrefs.putString(getContext(), "isVidCallAlready", "yes");
        EncryptedPrefs.putString(getContext(), "VidCall_ApptID", channelId);


        ConsultationCompleteFragment completePage = new ConsultationCompleteFragment();
        FragmentManager childFragment = getActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("memberUUID",memberUUID);
        completePage.setArguments(bundle);
        childFragment.beginTransaction()
                .replace(R.id.fragment_container, completePage).commit();


    }

    private void hideRemoteView() {
        removeRemoteView();
    }

    /**
     * Only the tracked remoteSurface is removed; nulling it afterwards makes a second call do
     * nothing.
     */
    private void removeRemoteView() {
        if (remoteSurface != null)
            mRemoteContainer.removeView(remoteSurface);
        remoteSurface = null;
    }

    /**
     * Scans the container's children for one tagged with this uid. A match returns early, so no
     * second surface is added and the timer is not restarted. For example, if uid 42 is decoded
     * twice, the second call finds tag 42 and stops. Otherwise it creates, tags, adds and binds a
     * new remote surface and starts the chronometer.
     */
    private void addRemoteView(int uid) {
        final FrameLayout container = mRemoteContainer;
        View target = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view.getTag() instanceof Integer &&
                    ((Integer) view.getTag()).intValue() == uid) {
                target = view;
            }
        }
        if (target != null)
            return;

        remoteSurface = rtcEngine.createRendererView(getActivity().getApplicationContext());
        // The int autoboxes to Integer, which is the type the lookup loop's instanceof check
        // expects.
        remoteSurface.setTag(uid);
        mRemoteContainer.addView(remoteSurface);

        rtcEngine.setupRemoteVideo(remoteSurface, uid);
        // Resetting the base to now makes the display start from 00:00 when the first remote frame
        // arrives, not when the fragment opens.
        tvTime.setBase(SystemClock.elapsedRealtime());
        tvTime.start();

    }

    /**
     * Hides the activity toolbar and the loading overlay; does nothing once the fragment is
     * detached, since getActivity() is then null.
     */
    void restoreMainActivityUi() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.hideToolbar();
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal style with the FullScreenDialog theme; onStart then stretches the dialog window
        // to match its parent.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.FullScreenDialog;
        setStyle(style, theme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tele_video, container, false);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this, v);

        // The views are looked up through the static MainActivity.instance; any exception is
        // printed and setup continues without the toolbar changes.
        try {
            toolbar = MainActivity.instance.findViewById(R.id.app_bar);
            overlayView = MainActivity.instance.findViewById(R.id.loading_overlay);
            RelativeLayout mainToolbar = MainActivity.instance.findViewById(R.id.main_toolbar_new);
            mainToolbar.setVisibility(View.GONE);

            restoreMainActivityUi();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // do not lock the state of the screen
        this.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        RealmManager realmHelper = RealmManager.getInstance();
        memberList.addAll(realmHelper.getMemberList());
        // The "position" pref indexes the Realm member list; the argument read below can override
        // the UUID taken from it.
        position = EncryptedPrefs.getInt(getActivity(), "position");
        memberUUID = ((MemberList)memberList.get(position)).getMemberUUID();
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("channelId");
            // Only a non-null "memberUUID" argument replaces the list value; a missing key keeps
            // it.
            if(bundle.get("memberUUID")!= null){
                memberUUID = bundle.getString("memberUUID");
            }

        }


        ivSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rtcEngine != null) {
                    rtcEngine.switchCamera();
                }
            }
        });

        ivAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rtcEngine != null) {
                    // Flips the state and the icon together: volume-off while muted, volume-up
                    // otherwise.
                    if (audioMuted) {
                        audioMuted = false;
                        ivAudio.setImageResource(R.drawable.ic_baseline_volume_up_24);
                    } else {
                        audioMuted = true;
                        ivAudio.setImageResource(R.drawable.ic_baseline_volume_off_24);
                    }
                    rtcEngine.muteLocalAudio(audioMuted);

                }
            }
        });

        // Runs after the arguments are read, because joinChannel needs channelId.
        initAndJoinChannel();

        // Marks the call active until onDestroy clears it. It then resets the waiting-room keys to
        // the same placeholder values the waiting room writes on expiry, so a later waiting room
        // starts from its default duration.
        CallSession.getInstance().setCallActive(true);

        //reset-waiting room
        EncryptedPrefs.putString(getActivity(),"WaitingRoom_apptID","defaultValue");
        EncryptedPrefs.putString(getActivity(),"WaitingRoom_MemberUUID","defaultValue");
        EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeStamp",0L);
        EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeRemaining",0L);

        return v;
    }

    @Override
    public void onDestroy() {
        // Tears down in order: clears the active-call flag, destroys and drops the engine, stops
        // the chronometer and removes keep-screen-on.
        super.onDestroy();
        CallSession.getInstance().setCallActive(false);
        if (rtcEngine != null) {
            rtcEngine.destroy();
            rtcEngine = null;
        }
        tvTime.stop();
        this.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied on every start. Skipped when getDialog() returns null.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
