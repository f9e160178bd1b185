/*
 * Binds the spinner_form layout, rooted in a ConstraintLayout, to typed references for its input
 * field, submit button, two spinners, four labels, text views, icons, rows and scroll container.
 * It exposes the root through getRoot. inflate creates the tree, adds it to the parent when asked,
 * and passes it to bind, which may also be called alone. bind resolves sixteen ids in a fixed
 * order and throws on the first that is absent, so every field of a returned binding holds a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomTextView;

public final class SpinnerFormBinding {

   @NonNull

   private final ConstraintLayout rootView;

   /**
    * Returns the ConstraintLayout that bind was given, unchanged.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull

   public final EditText inputField;

   @NonNull

   public final Button submitButton;

   @NonNull

   public final CustomTextView label1;

   @NonNull

   public final CustomTextView label2;

   @NonNull

   public final CustomTextView label3;

   @NonNull

   public final CustomTextView label4;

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

   public final Spinner firstSpinner;

   @NonNull

   public final Spinner secondSpinner;

   @NonNull

   public final TextView errorText;

   /**
    * Filled by the last lookup in bind, from hint_text; getTxtArtBranchNote returns this same
    * object.
    */
   @NonNull

   public final TextView hintText;

   /*
      The ART symptoms screen (ArtSymptomsFragment) shows its note on the ART kit under this name.
    */
   public TextView getTxtArtBranchNote() { return hintText; }

   /**
    * hintText comes before the four labels here, while bind looks it up after them; bind's call
    * must follow this parameter order. Two Spinners, two ImageViews, two TextViews and four
    * CustomTextViews share types, so a swap would compile.
    */
   private SpinnerFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,

       @NonNull Button submitButton, @NonNull ImageView leadingIcon,

       @NonNull ImageView trailingIcon, @NonNull LinearLayout firstRow,

       @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,

       @NonNull NestedScrollView contentScroll, @NonNull Spinner firstSpinner,

       @NonNull Spinner secondSpinner, @NonNull TextView errorText, @NonNull TextView hintText,

       @NonNull CustomTextView label1, @NonNull CustomTextView label2,

       @NonNull CustomTextView label3, @NonNull CustomTextView label4) {

      this.rootView = rootView;

      this.inputField = inputField;

      this.submitButton = submitButton;

      this.label1 = label1;

      this.label2 = label2;

      this.label3 = label3;

      this.label4 = label4;

      this.leadingIcon = leadingIcon;

      this.trailingIcon = trailingIcon;

      this.firstRow = firstRow;

      this.secondRow = secondRow;

      this.thirdRow = thirdRow;

      this.contentScroll = contentScroll;

      this.firstSpinner = firstSpinner;

      this.secondSpinner = secondSpinner;

      this.errorText = errorText;

      this.hintText = hintText;

   }

   @NonNull

   public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

      // With false, parent is used only for the root's layout params; the explicit addView below
      // does the attaching.
      View root = inflater.inflate(R.layout.spinner_form, parent, false);

      // A true attachToParent requires a non-null parent, because addView is then called on it.
      if (attachToParent) {

         parent.addView(root);

      }

      // If bind throws, a root already added above stays in parent.
      return bind(root);

   }

   @NonNull

   public static SpinnerFormBinding bind(@NonNull View rootView) {

      // The first missing view leaves the block with its id still in "id".

      int id;

      missingId: {

         // Sixteen lookups run in this order. With both first_spinner and spinner_label3 missing,
         // the message names first_spinner, the earlier one.
         id = R.id.input_field;

         EditText inputField = ViewBindings.findChildViewById(rootView, id);

         if (inputField == null) {

            break missingId;

         }

         id = R.id.submit_button;

         Button submitButton = ViewBindings.findChildViewById(rootView, id);

         if (submitButton == null) {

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

         // The two Spinners are found by separate ids, so first_spinner and second_spinner must
         // both exist in the layout for bind to succeed.
         id = R.id.first_spinner;

         Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);

         if (firstSpinner == null) {

            break missingId;

         }

         id = R.id.second_spinner;

         Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);

         if (secondSpinner == null) {

            break missingId;

         }

         id = R.id.error_text;

         TextView errorText = ViewBindings.findChildViewById(rootView, id);

         if (errorText == null) {

            break missingId;

         }

         // These labels use spinner_label ids, which are distinct constants from the form_label
         // and label ids the other bindings look up.
         id = R.id.spinner_label1;

         CustomTextView label1 = ViewBindings.findChildViewById(rootView, id);

         if (label1 == null) {

            break missingId;

         }

         id = R.id.spinner_label2;

         CustomTextView label2 = ViewBindings.findChildViewById(rootView, id);

         if (label2 == null) {

            break missingId;

         }

         id = R.id.spinner_label3;

         CustomTextView label3 = ViewBindings.findChildViewById(rootView, id);

         if (label3 == null) {

            break missingId;

         }

         id = R.id.spinner_label4;

         CustomTextView label4 = ViewBindings.findChildViewById(rootView, id);

         if (label4 == null) {

            break missingId;

         }

         // Looked up last even though the constructor takes it before the labels, so a missing
         // hint_text is reported only when every other view was present.
         id = R.id.hint_text;

         TextView hintText = ViewBindings.findChildViewById(rootView, id);

         if (hintText == null) {

            break missingId;

         }

         // The ConstraintLayout cast runs only after all sixteen views were found, so a wrong root
         // type fails here with ClassCastException.
         return new SpinnerFormBinding((ConstraintLayout) rootView, inputField, submitButton,

             leadingIcon, trailingIcon, firstRow, secondRow, thirdRow, contentScroll, firstSpinner,

             secondSpinner, errorText, hintText, label1, label2, label3, label4);

      }

      // Converts the numeric id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);

      // bind never returns null; it returns a complete binding above or throws here.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

   }

}
