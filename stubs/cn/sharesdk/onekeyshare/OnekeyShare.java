// Stand-in for ShareSDK's OnekeyShare: keeps what it is given; show(Context) presents the title,
// text and url in an AlertDialog (there is no share service).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String platform;
    private boolean silent;
    private boolean dialogMode;
    private OnekeyShareTheme theme;
    private Dialog dialog;

    public void setTitle(String title) { this.title = title; }
    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
    public void setText(String text) { this.text = text; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setUrl(String url) { this.url = url; }
    public void setComment(String comment) { this.comment = comment; }
    public void setSite(String site) { this.site = site; }
    public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public void setDialogMode(boolean dialogMode) { this.dialogMode = dialogMode; }
    public void setTheme(OnekeyShareTheme theme) { this.theme = theme; }

    public void disableSSOWhenAuthorize() {
    }

    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getUrl() { return url; }

    /** The dialog that show(Context) opened (for tests). */
    public Dialog getDialog() { return dialog; }

    public void show(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text + "\n" + url)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
