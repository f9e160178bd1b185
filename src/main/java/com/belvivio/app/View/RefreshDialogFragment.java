/*
 * Full-screen dialog shown after an API version check, with two layouts. Mode 1 shows the model's
 * message and a cancel button and can be dismissed; mode 2 shows only a refresh button and cannot
 * be dismissed with back or an outside tap. configure must be called before the view is created,
 * since onViewCreated reads the mode and model, and either button calls the optional listener and
 * then dismisses.
 */
package com.belvivio.app.View;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.ApiVersionCheckModel;
import com.belvivio.app.R;

public class RefreshDialogFragment extends DialogFragment {
    @BindView(R.id.message_text)
    AppCompatTextView messageTv;

    @BindView(R.id.cancel_btn)
    AppCompatButton cancelBtn;

    @BindView(R.id.refresh_btn)
    AppCompatButton refreshBtn;

    public RefreshActionListener refreshListener;
    private int refreshMode;
    private ApiVersionCheckModel versionModel;

    public RefreshDialogFragment() {
    }

    /**
     * Stores the listener, mode and model; only modes 1 and 2 change the layout, any other value
     * leaves the views as inflated, and mode 1 needs a non-null model.
     */
    public void configure(RefreshActionListener listener, int mode, ApiVersionCheckModel model) {
        this.refreshListener = listener;
        this.refreshMode = mode;
        this.versionModel = model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is in onCreate.
        setStyle(STYLE_NORMAL, 2131886094);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_refresh_dailog, container, false);
        // Binding fills messageTv, cancelBtn and refreshBtn, which onViewCreated then uses.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog d = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then the window resize
        // is skipped.
        if (d != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            d.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The font is loaded from assets on each view creation and applied to all three views.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montserrat-Light.ttf");
        messageTv.setTypeface(font);
        cancelBtn.setTypeface(font);
        refreshBtn.setTypeface(font);

        if (refreshMode == 1) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(getString(R.string.api_policy_dialog_btn_cancel));
            messageTv.setVisibility(View.VISIBLE);
            // A null mxMsg leaves the layout's own message text.
            if (versionModel.mxMsg != null)
                messageTv.setText(versionModel.mxMsg);
            setCancelable(true);
            refreshBtn.setVisibility(View.GONE);
        } else if (refreshMode == 2) {
            setCancelable(false);
            cancelBtn.setVisibility(View.GONE);
            messageTv.setVisibility(View.GONE);
            refreshBtn.setVisibility(View.VISIBLE);
        }

        refreshBtn.setOnClickListener(v -> {
            onRefreshClicked(v);
        });

        cancelBtn.setOnClickListener(v -> {
            onCancelClicked(v);
        });
    }

    /**
     * The listener is optional, and dismiss() runs whether or not one is set.
     */
    private void onCancelClicked(View v) {
        if (refreshListener != null)
            refreshListener.onCancel2();
        dismiss();
    }

    private void onRefreshClicked(View v) {
        if (refreshListener != null)
            refreshListener.onRefresh();
        dismiss();
    }

    public interface RefreshActionListener {
        void onRefresh();

        void onCancel2();
    }

    /** The name LoginFragment implements. */
    public interface RefreshListener extends RefreshActionListener {
    }
}
