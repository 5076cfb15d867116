// Stand-in for SVProgressHUD (com.bigkoo.svprogresshud), written from this app's callers: a
// status line, shown as an android AlertDialog (a ProgressDialog's spinner drawable cannot be
// inflated under the test class loader). Back closes it.
package com.bigkoo.svprogresshud;

import android.app.AlertDialog;
import android.content.Context;

public class SVProgressHUD {

    private final AlertDialog dialog;

    public SVProgressHUD(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("").create();
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showWithStatus(String status) {
        dialog.setMessage(status);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
