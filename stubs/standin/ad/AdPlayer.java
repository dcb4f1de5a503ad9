// Stand-in for the ad service the home page's "common_ad_tag" links start (no ad SDK is available
// here): it "plays" an ad as a dialog, and closing the dialog reports the end of the ad.
package standin.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AdPlayer {

    public static void play(Activity activity, final Runnable onEnd) {
        new AlertDialog.Builder(activity)
                .setTitle("广告")
                .setMessage("广告播放中 (stand-in)")
                .setCancelable(false)
                .setPositiveButton("关闭广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onEnd.run();
                    }
                })
                .show();
    }
}
