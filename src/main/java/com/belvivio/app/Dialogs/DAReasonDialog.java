/*
 * Asks the user for a free-text reason in a full-screen dialog and returns it to the target
 * fragment. onCreate loads the language used by the empty-field alert. The binding routes the
 * confirm button to onClick, which either shows that alert or passes the text to finishWithResult,
 * and routes a close view to closeCancel, which only dismisses.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;
import com.belvivio.app.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.Fragment.DA.DARescheduleDetailFragment;

public class DAReasonDialog extends BaseDialogFragment
{
    private LanguageRetunObj language;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.edit_reason)
    EditText edit_reason;
    @BindView(R.id.txtTitle)
    TextView txtTitle;


    /**
     * Sets no arguments, so a recreated dialog has nothing to restore.
     */
    public static DAReasonDialog newInstance()
    {
        DAReasonDialog frag = new DAReasonDialog();

        return frag;
    }

    /**
     * Only request code 14 gets an intent carrying the reason; other codes get a null intent.
     * Without a target fragment nothing is sent.
     */
    private void finishWithResult(String reason) {
        if (getTargetFragment() == null) {
            return;
        }
        int requestCode = getTargetRequestCode();
        Intent intent = null;
        if (requestCode == 14) {
            intent = DARescheduleDetailFragment.buildResultIntent(reason);
        }
        getTargetFragment().onActivityResult(getTargetRequestCode(), -1, intent);
        dismiss();
    }

    @Override
    protected int getLayoutId()
    {
        return 2131492951;
    }

    @OnClick
    public void closeCancel()
    {
        dismiss();
    }

    @OnClick
    public void onClick() {
        // Only exactly empty text is rejected; a reason made of spaces passes. dismiss is called
        // before the result is sent.
        if(!edit_reason.getText().toString().equals("")) {
            dismiss();
            finishWithResult(edit_reason.getText().toString());
        }else{
            // Reads language, which onCreate must already have loaded, for the OK label.
            AppUtils.showErrorAlert(getContext(), "Alert", "Please complete all of the fields", language.getCustomTranslation().getOk(), null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Translucent);

        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));

        // With cancel disabled, the close view and a confirm with text are the only ways out.
        setCancelable(false);
    }

    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

    }
}
