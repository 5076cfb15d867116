/*
 * Decides at start whether the app must update and then carries out the update. checkIsNewUpdate
 * compares the server's VERSIONNUM with the installed versionCode and, when it is newer, shows the
 * notice dialog. Accepting starts an asynchronous okhttp download. Declining, which exists only
 * when FORCE is not "1", hands control back through onLater. The download callbacks run on
 * okhttp's thread and post every UI change (progress, dismissal, failure toast, install) to
 * mHandler, so progressDialog is touched only on the main thread. progressDialog is created in
 * downloadApk before the call is queued, because the callbacks dereference it.
 */
package com.pelvolin.volunteer_dy.personalenter.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvolin.volunteer_dy.bean.ApkUpdateBean;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Compares the server's version (VERSIONNUM) with the installed one. When the server's is newer it
 * asks the user (DESCRIBE); FORCE "1" leaves no way to skip, otherwise "later" runs onLater (the
 * caller's start goes on). On accept it downloads DOWNLOADURL into the external cache dir with
 * okhttp and opens the apk with the package installer.
 */
public class UpdateManager {
    /**
     * A fixed file name, so each download overwrites the previous one in the external cache dir.
     */
    private static final String APK_NAME = "volunteer_update.apk";
    private Context mContext;
    /**
     * Read at each step rather than copied into fields, so VERSIONNUM, FORCE, DESCRIBE and
     * DOWNLOADURL are taken as they are when that step runs.
     */
    private ApkUpdateBean.DataBean apk;
    /**
     * Run only when the user declines an optional update. It is never run on a forced update, on
     * accept, or when no update exists; on that last path the caller proceeds on the false result.
     */
    private Runnable onLater;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper so okhttp's callback thread can hand UI work back; because the
     * looper is given explicitly, the object may be built on any thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context, ApkUpdateBean.DataBean apk, Runnable onLater) {
        this.mContext = context;
        this.apk = apk;
        this.onLater = onLater;
    }

    /**
     * Returns true when a newer version exists and the update dialog has been shown (the caller
     * then stops); false when the installed version is current.
     */
    public boolean checkIsNewUpdate() {
        // Example: server "2" against installed versionCode 1 shows the dialog and returns true;
        // "1" against 1 returns false with no dialog.
        if (isNewer(apk.getVERSIONNUM())) {
            showNoticeDialog();
            return true;
        }
        return false;
    }

    /**
     * The server's version, a whole number, is compared with versionCode. An empty or unreadable
     * server version counts as not newer.
     */
    private boolean isNewer(String serverVersion) {
        // Anything other than plain digits after trimming is rejected, such as "2.0" or "-1".
        // parseLong below can then fail only on a digit string too long for a long.
        if (TextUtils.isEmpty(serverVersion) || !serverVersion.trim().matches("\\d+")) {
            return false;
        }
        try {
            // Flag 0 asks for no extra package data; only versionCode is read.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return Long.parseLong(serverVersion.trim()) > info.versionCode;
        } catch (Exception e) {
            return false;
        }
    }

    private void showNoticeDialog() {
        // Only exactly "1" forces; null, "0" or any other value gives an optional update.
        boolean force = "1".equals(apk.getFORCE());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本");
        builder.setMessage(apk.getDESCRIBE());
        // A forced dialog can't be closed with back or an outside tap, and it gets no negative
        // button below, so accept is the only choice.
        builder.setCancelable(!force);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The download starts only after the notice closes; onLater is not run on this
                // path.
                downloadApk();
            }
        });
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Nothing is recorded here, so the next check offers the same update again.
                    onLater.run();
                }
            });
        }
        builder.show();
    }

    /**
     * Shows a non-cancelable 0–100 progress dialog, then queues the request so the main thread is
     * never blocked while bytes arrive.
     */
    private void downloadApk() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        // Final so both the anonymous callback and the posted install can use the same file.
        final File apkFile = new File(mContext.getExternalCacheDir(), APK_NAME);
        Request request = new Request.Builder().url(apk.getDOWNLOADURL()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                downloadFailed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A non-2xx answer, such as 404, writes nothing. The body is closed to release the
                // connection before the failure is reported.
                if (!response.isSuccessful()) {
                    response.body().close();
                    downloadFailed();
                    return;
                }
                // contentLength is -1 when the server sends no length; progress then stays at 0
                // while the file is still written.
                long total = response.body().contentLength();
                InputStream is = response.body().byteStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                try {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int len;
                    // Copies in 8 KB chunks; done counts the bytes written so far.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        done += len;
                        if (total > 0) {
                            // Example: 4096 of 16384 bytes gives 409600 / 16384 = 25. The
                            // multiplication comes first, in long arithmetic, so small fractions
                            // don't round to 0 and large files don't overflow int.
                            final int percent = (int) (done * 100 / total);
                            // Each chunk posts its own final percent; setProgress then runs on the
                            // main thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setProgress(percent);
                                }
                            });
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // Returning here skips the install post, so a broken transfer never opens the
                    // installer.
                    downloadFailed();
                    return;
                } finally {
                    // Streams are closed before the install is posted below, so the file is
                    // flushed and closed when the installer reads it.
                    fos.close();
                    is.close();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        installApk(apkFile);
                    }
                });
            }
        });
    }

    /**
     * It only posts, so it can be called from okhttp's thread. The progress dialog closes and a
     * toast shows; no retry is offered here.
     */
    private void downloadFailed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The cached apk is passed as a file Uri with the package-archive MIME type, which selects
        // the package installer.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK lets mContext be a non-activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
