// Stand-in for the jiecao video player's JCVideoPlayer (fm.jiecao.jcvideoplayer_lib), written
// from this app's callers: a FrameLayout with an android VideoView (child 0) and a title
// TextView over it (child 1). setUp shows the title and sets the video's URI; a tap starts or
// pauses the video; releaseAllVideos stops every player made.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JCVideoPlayer extends FrameLayout {

    private static final List<WeakReference<JCVideoPlayer>> PLAYERS = new ArrayList<>();

    private final VideoView videoView;
    private final TextView titleView;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
        synchronized (PLAYERS) {
            PLAYERS.add(new WeakReference<>(this));
        }
    }

    public void setUp(String url, String title) {
        titleView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
    }

    public static void releaseAllVideos() {
        synchronized (PLAYERS) {
            for (int i = PLAYERS.size() - 1; i >= 0; i--) {
                JCVideoPlayer player = PLAYERS.get(i).get();
                if (player == null) {
                    PLAYERS.remove(i);
                } else {
                    player.videoView.stopPlayback();
                }
            }
        }
    }
}
