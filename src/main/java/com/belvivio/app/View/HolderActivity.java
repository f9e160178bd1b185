/*
 * Hosts a single FrameLayout container and reads which content to show from the "fragment" Intent
 * extra; the only recognized value is "image", and it attaches nothing.
 */
package com.belvivio.app.View;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;

public class HolderActivity extends FontScaleActivity {

    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Callers put the content type under this key; the extra must be present, because a switch on
     * a null String throws NullPointerException.
     */
    public static String fragmentExtraKey = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder);

        ButterKnife.bind(this);

        String fragType = getIntent().getStringExtra(fragmentExtraKey);

        switch (fragType) {
            case "image":
                // no fragment is attached for this type
                break;
        }


    }
}
