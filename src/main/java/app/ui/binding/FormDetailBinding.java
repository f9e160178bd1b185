/*
 * Binds the form_detail layout, rooted in a ConstraintLayout, to typed references for its text
 * views, three image views, three row containers, scroll container and six labels. It exposes the
 * root through getRoot. inflate creates the tree from the layout, optionally adds it to a parent,
 * and hands it to bind, which can also be called on its own. bind resolves eighteen ids in a fixed
 * order. The first absent id ends the lookup with an exception naming it; otherwise every final
 * field is filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomTextView;

public final class FormDetailBinding {

   /**
    * Set once in the constructor from the view bind received, after the cast to ConstraintLayout.
    */
   @NonNull

   private final ConstraintLayout rootView;

   /**
    * Returns the same ConstraintLayout that bind was given; the binding never replaces it.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull

   public final CustomTextView titleText;

   @NonNull

   public final CustomTextView subtitleText;

   @NonNull

   public final CustomTextView captionText;

   @NonNull

   public final ImageView leadingIcon;

   @NonNull

   public final ImageView trailingIcon;

   @NonNull

   public final CustomTextView valueText;

   @NonNull

   public final ImageView actionIcon;

   @NonNull

   public final LinearLayout firstRow;

   @NonNull

   public final LinearLayout secondRow;

   @NonNull

   public final LinearLayout thirdRow;

   @NonNull

   public final NestedScrollView contentScroll;

   @NonNull

   public final TextView emptyText;

   @NonNull

   public final CustomTextView label1;

   @NonNull

   public final CustomTextView label2;

   @NonNull

   public final CustomTextView label3;

   @NonNull

   public final CustomTextView label4;

   @NonNull

   public final CustomTextView label5;

   @NonNull

   public final CustomTextView label6;

   /**
    * Constructor order matches the field order, and bind must pass arguments the same way. Ten
    * parameters are CustomTextView, so two swapped texts or labels would still compile but bind
    * the wrong views.
    */
   private FormDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView titleText,

       @NonNull CustomTextView subtitleText, @NonNull CustomTextView captionText,

       @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,

       @NonNull CustomTextView valueText, @NonNull ImageView actionIcon,

       @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,

       @NonNull LinearLayout thirdRow, @NonNull NestedScrollView contentScroll,

       @NonNull TextView emptyText, @NonNull CustomTextView label1,

       @NonNull CustomTextView label2, @NonNull CustomTextView label3,

       @NonNull CustomTextView label4, @NonNull CustomTextView label5,

       @NonNull CustomTextView label6) {

      this.rootView = rootView;

      this.titleText = titleText;

      this.subtitleText = subtitleText;

      this.captionText = captionText;

      this.leadingIcon = leadingIcon;

      this.trailingIcon = trailingIcon;

      this.valueText = valueText;

      this.actionIcon = actionIcon;

      this.firstRow = firstRow;

      this.secondRow = secondRow;

      this.thirdRow = thirdRow;

      this.contentScroll = contentScroll;

      this.emptyText = emptyText;

      this.label1 = label1;

      this.label2 = label2;

      this.label3 = label3;

      this.label4 = label4;

      this.label5 = label5;

      this.label6 = label6;

   }

   @NonNull

   public static FormDetailBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

      // Inflating with false but with a real parent gives the root layout params suited to that
      // parent without adding it yet.
      View root = inflater.inflate(R.layout.form_detail, parent, false);

      // A true attachToParent needs a non-null parent, since addView is called on it.
      if (attachToParent) {

         parent.addView(root);

      }

      // If bind throws after the add, the root remains a child of parent.
      return bind(root);

   }

   @NonNull

   public static FormDetailBinding bind(@NonNull View rootView) {

      // The first missing view leaves the block with its id still in "id".

      int id;

      missingId: {

         // Eighteen lookups run in this order, and only the first absent id is named. For example,
         // if both label2 and label6 are missing, the message names label2.
         id = R.id.title_text;

         CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);

         if (titleText == null) {

            break missingId;

         }

         id = R.id.subtitle_text;

         CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);

         if (subtitleText == null) {

            break missingId;

         }

         id = R.id.caption_text;

         CustomTextView captionText = ViewBindings.findChildViewById(rootView, id);

         if (captionText == null) {

            break missingId;

         }

         id = R.id.leading_icon;

         ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);

         if (leadingIcon == null) {

            break missingId;

         }

         id = R.id.trailing_icon;

         ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);

         if (trailingIcon == null) {

            break missingId;

         }

         id = R.id.value_text;

         CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);

         if (valueText == null) {

            break missingId;

         }

         // action_icon is the third ImageView here, looked up after the two icons that share ids
         // with the other ConstraintLayout bindings.
         id = R.id.action_icon;

         ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);

         if (actionIcon == null) {

            break missingId;

         }

         id = R.id.first_row;

         LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);

         if (firstRow == null) {

            break missingId;

         }

         id = R.id.second_row;

         LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);

         if (secondRow == null) {

            break missingId;

         }

         id = R.id.third_row;

         LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);

         if (thirdRow == null) {

            break missingId;

         }

         id = R.id.content_scroll;

         NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);

         if (contentScroll == null) {

            break missingId;

         }

         // This binding looks for empty_text, while the button-panel binding looks for
         // panel_empty_text; the two are different id constants.
         id = R.id.empty_text;

         TextView emptyText = ViewBindings.findChildViewById(rootView, id);

         if (emptyText == null) {

            break missingId;

         }

         // These are plain label1 to label6 ids, distinct from the form_label and spinner_label
         // ids the other form bindings use.
         id = R.id.label1;

         CustomTextView label1 = ViewBindings.findChildViewById(rootView, id);

         if (label1 == null) {

            break missingId;

         }

         id = R.id.label2;

         CustomTextView label2 = ViewBindings.findChildViewById(rootView, id);

         if (label2 == null) {

            break missingId;

         }

         id = R.id.label3;

         CustomTextView label3 = ViewBindings.findChildViewById(rootView, id);

         if (label3 == null) {

            break missingId;

         }

         id = R.id.label4;

         CustomTextView label4 = ViewBindings.findChildViewById(rootView, id);

         if (label4 == null) {

            break missingId;

         }

         id = R.id.label5;

         CustomTextView label5 = ViewBindings.findChildViewById(rootView, id);

         if (label5 == null) {

            break missingId;

         }

         id = R.id.label6;

         CustomTextView label6 = ViewBindings.findChildViewById(rootView, id);

         if (label6 == null) {

            break missingId;

         }

         // The ConstraintLayout cast comes after all eighteen lookups, so a root of another type
         // fails with ClassCastException, not the missing-view error.
         return new FormDetailBinding((ConstraintLayout) rootView, titleText, subtitleText,

             captionText, leadingIcon, trailingIcon, valueText, actionIcon, firstRow, secondRow,

             thirdRow, contentScroll, emptyText, label1, label2, label3, label4, label5, label6);

      }

      // getResourceName turns the numeric id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);

      // Either a complete binding is returned above or bind ends here; it never returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

   }

}
