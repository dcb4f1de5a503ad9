// Stand-in for the ShareSDK one-key share panel (the SDK is not available here): no share platforms;
// show() opens a plain dialog listing the title, text, link and the caller's custom button.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

/** Collects what to share; {@link #show(Context)} shows it with the custom button (its label; a click calls its listener). */
public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String siteUrl;
    private String imagePath;
    private Bitmap logo;
    private String logoLabel;
    private View.OnClickListener logoListener;
    private boolean ssoDisabled;

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        this.logo = logo;
        this.logoLabel = label;
        this.logoListener = listener;
    }

    /** No platform logins exist in the stand-in; kept as a flag. */
    public void disableSSOWhenAuthorize() {
        // Only recorded for toString; nothing else reads it.
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** Shows the panel: title, text, link, the image when its file exists, the custom button and 取消. */
    public void show(Context context) {
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad / 2, pad, 0);

        if (text != null && !text.isEmpty()) {
            TextView tvText = new TextView(context);
            tvText.setText(text);
            panel.addView(tvText);
        }
        String link = url != null ? url : titleUrl != null ? titleUrl : siteUrl;
        if (link != null && !link.isEmpty()) {
            TextView tvLink = new TextView(context);
            tvLink.setText(link);
            tvLink.setTextColor(0xff1a73e8);
            tvLink.setPadding(0, pad / 2, 0, 0);
            panel.addView(tvLink);
        }
        if (imagePath != null && new File(imagePath).isFile()) {
            Bitmap image = BitmapFactory.decodeFile(imagePath);
            if (image != null) {
                ImageView iv = new ImageView(context);
                iv.setImageBitmap(image);
                iv.setAdjustViewBounds(true);
                iv.setPadding(0, pad / 2, 0, 0);
                panel.addView(iv);
            }
        }

        // Unlike ShareSDK's panel, which lists share platforms, this dialog offers only the custom
        // button and 取消, so nothing is shared from it.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title != null ? title : "分享")
                .setView(panel)
                .setNegativeButton("取消", null)
                .create();

        if (logoLabel != null || logo != null) {
            Button custom = new Button(context);
            custom.setText(logoLabel != null ? logoLabel : "");
            custom.setAllCaps(false);
            if (logo != null) {
                Drawable icon = new BitmapDrawable(context.getResources(), logo);
                int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
                icon.setBounds(0, 0, size, size);
                custom.setCompoundDrawables(icon, null, null, null);
            }
            custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (logoListener != null) {
                        logoListener.onClick(v);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad / 2;
            panel.addView(custom, lp);
        }
        dialog.show();
    }

    @Override
    public String toString() {
        return "OnekeyShare(" + title + ", " + url + (ssoDisabled ? ", no SSO" : "") + ")";
    }
}
