/*
 * Connects SymptomsPainRatingScaleFragment's view fields, including the face image, description
 * text and SKBubbleSeekBar, to the views of an inflated layout. The constructor looks each one up
 * by id, and unbind sets them back to null. Binding has to happen before the fragment sets texts,
 * fonts or listeners, and each instance can be unbound only once.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.SKBubbleSeekBar;

import butterknife.internal.Utils;

public class SymptomsPainRatingScaleFragment_ViewBinding implements Unbinder {

    private SymptomsPainRatingScaleFragment target;

    public SymptomsPainRatingScaleFragment_ViewBinding(SymptomsPainRatingScaleFragment target, View source) {
        this.target = target;

        target.tvSymptomsTitle = Utils.findRequiredViewAsType(source, R.id.tvSymptomsTitle, "field 'tvSymptomsTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
        target.tv_question_pain_rating = Utils.findRequiredViewAsType(source, R.id.tv_question_pain_rating, "field 'tv_question_pain_rating'", TextView.class);

        target.imgFace = Utils.findRequiredViewAsType(source, R.id.imgFace, "field 'imgFace'", ImageView.class);
        target.txt_pain_desc = Utils.findRequiredViewAsType(source, R.id.txt_pain_desc, "field 'txt_pain_desc'", TextView.class);
        // findRequiredViewAsType throws when the id is absent or the view is of another class, so
        // the layout must hold an SKBubbleSeekBar under this id; the field label is used in the
        // error text.
        target.seekbar_pain = Utils.findRequiredViewAsType(source, R.id.seekbar_pain, "field 'seekbar_pain'", SKBubbleSeekBar.class);

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);



    }

    @Override
    public void unbind() {
        SymptomsPainRatingScaleFragment target = this.target;
        // Nulling target before the fields makes a second unbind throw here rather than repeat the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSymptomsTitle = null;
        target.txtSubTitle = null;
        target.tv_question_pain_rating=null;
        target.imgFace=null;
        target.txt_pain_desc=null;
        // Clearing these fields drops the fragment's hold on the bar, image and other views bound
        // above.
        target.seekbar_pain=null;
        target.img_back=null;
        target.btn_next=null;
        target.btn_cancel=null;

    }
}
