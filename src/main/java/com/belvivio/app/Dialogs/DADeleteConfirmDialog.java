/*
 * Shows a full-screen prompt that cannot be cancelled and reports only the confirm choice back
 * through the target fragment's onActivityResult.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.R;

/**
 * Asks before the uploaded identity photo is removed. Confirming reports RESULT_OK to the target
 * fragment under its request code, which then drops the photo; cancelling only closes the dialog.
 */
public class DADeleteConfirmDialog extends BaseDialogFragment
{
    public static final String TAG = "DADeleteConfirmDialog";

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    public static DADeleteConfirmDialog newInstance()
    {
        return new DADeleteConfirmDialog();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_da_delete_confirm;
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirm()
    {
        // The dialog is dismissed first, and the result is then sent with no data Intent. Without
        // a target fragment, the tap only closes the dialog.
        dismiss();
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), -1, null);
        }
    }

    @OnClick(R.id.btnCancel)
    public void onCancel()
    {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Translucent);
        // Back presses and taps outside do not close the dialog, so only the two buttons can.
        setCancelable(false);
    }

    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Makes the window full-screen with a transparent background, so the layout draws its
            // own dialog box.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The title is fixed English text set in code rather than taken from the layout.
        txtTitle.setText("Delete this photo?");
    }
}
