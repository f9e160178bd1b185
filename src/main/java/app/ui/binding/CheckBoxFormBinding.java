/*
 * Binds the check_box_form layout, rooted in a ConstraintLayout, to typed references for its four
 * check boxes, two buttons, icons, row containers, scroll container and text views. Either inflate
 * creates the tree and passes it to bind, or bind is applied to a tree the caller already has.
 * bind resolves fifteen child ids in a fixed order and stops at the first absent one, throwing
 * with its name. Otherwise it builds a binding whose final fields all hold views. Besides its own
 * check box and text ids, it reuses the button, icon, row and scroll ids that the button-panel
 * binding looks up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class CheckBoxFormBinding {

   @NonNull

   private final ConstraintLayout rootView;

   /**
    * bind fills button1 from the primary_button id and button2 from secondary_button; the field
    * names alone do not show that pairing.
    */
   @NonNull

   public final Button button1;

   @NonNull

   public final Button button2;

   @NonNull

   public final CustomTextView customText;

   @NonNull

   public final CheckBox checkBox1;

   @NonNull

   public final CheckBox checkBox2;

   @NonNull

   public final CheckBox checkBox3;

   @NonNull

   public final CheckBox checkBox4;

   @NonNull

   public final ImageView leadingIcon;

   @NonNull

   public final ImageView trailingIcon;

   @NonNull

   public final LinearLayout firstRow;

   @NonNull

   public final LinearLayout secondRow;

   @NonNull

   public final LinearLayout thirdRow;

   @NonNull

   public final NestedScrollView contentScroll;

   @NonNull

   public final TextView textView1;

   @NonNull

   public final TextView textView2;

   /**
    * Parameters come check boxes first, then buttons, with customText last, which differs from the
    * field order. bind must pass them in this order. With four CheckBoxes, two Buttons, two
    * ImageViews and three LinearLayouts sharing types, a swap would still compile.
    */
   private CheckBoxFormBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox1,

       @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,

       @NonNull Button button1, @NonNull Button button2, @NonNull ImageView leadingIcon,

       @NonNull ImageView trailingIcon, @NonNull LinearLayout firstRow,

       @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,

       @NonNull NestedScrollView contentScroll, @NonNull TextView textView1,

       @NonNull TextView textView2, @NonNull CustomTextView customText) {

      this.rootView = rootView;

      this.button1 = button1;

      this.button2 = button2;

      this.customText = customText;

      this.checkBox1 = checkBox1;

      this.checkBox2 = checkBox2;

      this.checkBox3 = checkBox3;

      this.checkBox4 = checkBox4;

      this.leadingIcon = leadingIcon;

      this.trailingIcon = trailingIcon;

      this.firstRow = firstRow;

      this.secondRow = secondRow;

      this.thirdRow = thirdRow;

      this.contentScroll = contentScroll;

      this.textView1 = textView1;

      this.textView2 = textView2;

   }

   @NonNull

   public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

      // With false, the inflater does not attach the root; parent only supplies the layout params
      // the root is created with.
      View root = inflater.inflate(R.layout.check_box_form, parent, false);

      // When attachToParent is true, parent must not be null, since addView is called on it.
      if (attachToParent) {

         parent.addView(root);

      }

      // bind runs after the add, so if it throws, the root stays attached to parent.
      return bind(root);

   }

   @NonNull

   public static CheckBoxFormBinding bind(@NonNull View rootView) {

      // The first missing view leaves the block with its id still in "id".

      int id;

      missingId: {

         // Fifteen lookups run in this order, and only the first absent id is reported. With
         // check_box3 and text_view1 both missing, the message names check_box3.
         id = R.id.check_box1;

         CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);

         if (checkBox1 == null) {

            break missingId;

         }

         id = R.id.check_box2;

         CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);

         if (checkBox2 == null) {

            break missingId;

         }

         id = R.id.check_box3;

         CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);

         if (checkBox3 == null) {

            break missingId;

         }

         id = R.id.check_box4;

         CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);

         if (checkBox4 == null) {

            break missingId;

         }

         // The view stored as button1 is found by the primary_button id, the same id the
         // button-panel binding uses for primaryButton.
         id = R.id.primary_button;

         Button button1 = ViewBindings.findChildViewById(rootView, id);

         if (button1 == null) {

            break missingId;

         }

         id = R.id.secondary_button;

         Button button2 = ViewBindings.findChildViewById(rootView, id);

         if (button2 == null) {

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

         id = R.id.text_view1;

         TextView textView1 = ViewBindings.findChildViewById(rootView, id);

         if (textView1 == null) {

            break missingId;

         }

         id = R.id.text_view2;

         TextView textView2 = ViewBindings.findChildViewById(rootView, id);

         if (textView2 == null) {

            break missingId;

         }

         // This is the last lookup, and customText is also the last constructor argument below.
         id = R.id.customText;

         CustomTextView customText = ViewBindings.findChildViewById(rootView, id);

         if (customText == null) {

            break missingId;

         }

         // The ConstraintLayout cast runs only once all fifteen views exist, so a wrong root type
         // surfaces as ClassCastException rather than the missing-view error.
         return new CheckBoxFormBinding((ConstraintLayout) rootView, checkBox1, checkBox2,

             checkBox3, checkBox4, button1, button2, leadingIcon, trailingIcon, firstRow,

             secondRow, thirdRow, contentScroll, textView1, textView2, customText);

      }

      // getResourceName gives the package:type/entry name used in the message.
      String missingId = rootView.getResources().getResourceName(id);

      // Apart from the cast above, this is the only way bind ends without returning a binding; it
      // never returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

   }

}
