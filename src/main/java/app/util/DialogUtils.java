/*
 * Builds a title-less two-button dialog from the DialogPermission layout and shows it at once;
 * nothing is returned, so the caller has no handle to dismiss it later.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.view.listener.TitleClickListener;

import com.app.micai.zhichi.databinding.DialogPermissionBinding;

public class DialogUtils {

    /**
     * Shows the message with a confirm and a cancel button. Each button dismisses the dialog and
     * then calls its listener.
     */
    public static void showConfirmDialog(Context context, String message, String confirmText,
                                         final TitleClickListener onConfirm, final TitleClickListener onCancel) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because the window rejects feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        binding.btnConfirm.setText(confirmText);
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both listeners must be non-null; a null one throws here, after the dialog is
                // already gone.
                onConfirm.onClick(v);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCancel.onClick(v);
            }
        });
        dialog.setContentView(binding.getRoot());
        // The default dialog frame is swapped for a transparent one, so only the layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A Dialog is cancelable by default, so the back key closes this one without calling
        // either listener.
        dialog.show();
    }
}
