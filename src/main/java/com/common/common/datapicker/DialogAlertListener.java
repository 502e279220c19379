/*
 * Callbacks that a dialog uses to report its creation, a confirmed value (optionally with an extra
 * id) or a cancel, each with caller data.
 */
package com.common.common.datapicker;

import android.app.Dialog;

public interface DialogAlertListener {
    public void onDialogOk(Dialog dialog, Object data);

    public void onDialogOk(Dialog dialog, Object data, Object id);

    public void onDialogCancel(Dialog dialog, Object data);

    public void onDialogCreate(Dialog dialog, Object data);
}
