// Stand-in for ShareSDK's OnekeyShare: show(Context) presents the title, text and url it was given in an
// AlertDialog (there is no share service, so the other settings are not kept).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;

    public void setTitle(String title) { this.title = title; }
    public void setText(String text) { this.text = text; }
    public void setUrl(String url) { this.url = url; }
    public void setTitleUrl(String titleUrl) { }
    public void setImageUrl(String imageUrl) { }
    public void setComment(String comment) { }
    public void setSite(String site) { }
    public void setSiteUrl(String siteUrl) { }
    public void setPlatform(String platform) { }
    public void setSilent(boolean silent) { }
    public void setDialogMode(boolean dialogMode) { }
    public void setTheme(OnekeyShareTheme theme) { }

    public void disableSSOWhenAuthorize() {
    }

    /**
     * Shows a plain alert in place of ShareSDK's platform grid; a null text or url prints as
     * "null".
     */
    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text + "\n" + url)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
