/*
 * Wraps one inflated form and gives typed references to its auto-complete field, edit field,
 * action button and eight text labels, along with its LinearLayout root. A caller either calls
 * inflate, which builds the tree from the auto_complete_form layout and passes it to bind, or
 * calls bind on a tree it already holds. bind looks up each child by id in a fixed order. It
 * either returns a binding whose final fields all hold views or throws on the first view it cannot
 * find. The binding keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomTextView;

public final class AutoCompleteFormBinding {

   /**
    * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose
    * root is any other type fails at that cast.
    */
   @NonNull

   private final LinearLayout rootView;

   @NonNull

   public final Button actionButton;

   @NonNull

   public final AutoCompleteTextView autoCompleteField;

   @NonNull

   public final EditText editField;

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

   @NonNull

   public final CustomTextView label7;

   @NonNull

   public final CustomTextView label8;

   /**
    * The parameter order differs from the field order above: autoCompleteField comes before
    * actionButton. bind must pass arguments in this order. Eight parameters share the
    * CustomTextView type, so swapping two labels would still compile and bind the wrong views.
    */
   private AutoCompleteFormBinding(@NonNull LinearLayout rootView,

       @NonNull AutoCompleteTextView autoCompleteField, @NonNull Button actionButton,

       @NonNull EditText editField, @NonNull CustomTextView label1,

       @NonNull CustomTextView label2, @NonNull CustomTextView label3,

       @NonNull CustomTextView label4, @NonNull CustomTextView label5,

       @NonNull CustomTextView label6, @NonNull CustomTextView label7,

       @NonNull CustomTextView label8) {

      this.rootView = rootView;

      this.autoCompleteField = autoCompleteField;

      this.actionButton = actionButton;

      this.editField = editField;

      this.label1 = label1;

      this.label2 = label2;

      this.label3 = label3;

      this.label4 = label4;

      this.label5 = label5;

      this.label6 = label6;

      this.label7 = label7;

      this.label8 = label8;

   }

   /**
    * The only accessor for the private rootView field. It returns the same LinearLayout that bind
    * was given.
    */
   @NonNull

   public LinearLayout getRoot() {

      return rootView;

   }

   /*
      The bank-details screen (MemberBankInfoFragment) names the eight labels by what they show,
      in the order of the form: heading, name and its value, bank code and its value, account
      number and its value, then the update heading.
    */
   public CustomTextView getPersonalParticularLabel() { return label1; }
   /**
    * Each getter returns its field itself, so getNameLabel() and label2 are one view object, and a
    * change made through either shows through the other.
    */
   public CustomTextView getNameLabel() { return label2; }
   public CustomTextView getNameValue() { return label3; }
   public CustomTextView getBankCodeLabel() { return label4; }
   public CustomTextView getBankCodeValue() { return label5; }
   public CustomTextView getAccountNoLabel() { return label6; }
   public CustomTextView getAccountNoValue() { return label7; }
   public CustomTextView getUpdateBankInfoLabel() { return label8; }

   @NonNull

   public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

      // Passing parent with false lets LayoutInflater build the root's layout params from parent
      // without adding it. Adding happens below, and only when attachToParent asks for it.
      View root = inflater.inflate(R.layout.auto_complete_form, parent, false);

      // A true attachToParent needs a non-null parent, since addView is then called on it.
      if (attachToParent) {

         parent.addView(root);

      }

      // bind runs after any attach, so if it throws, the root stays a child of parent.
      return bind(root);

   }

   @NonNull

   public static AutoCompleteFormBinding bind(@NonNull View rootView) {

      // The first missing view leaves the block with its id still in "id".

      int id;

      missingId: {

         // Lookups run in this fixed order, and only the first absent view is reported. For
         // example, if both form_label2 and form_label5 are missing, the message names
         // form_label2.
         id = R.id.auto_complete_field;

         // findChildViewById searches the views under rootView and returns null when none has the
         // id; the check below turns that null into a break.
         AutoCompleteTextView autoCompleteField = ViewBindings.findChildViewById(rootView, id);

         if (autoCompleteField == null) {

            break missingId;

         }

         id = R.id.action_button;

         Button actionButton = ViewBindings.findChildViewById(rootView, id);

         if (actionButton == null) {

            break missingId;

         }

         id = R.id.edit_field;

         EditText editField = ViewBindings.findChildViewById(rootView, id);

         if (editField == null) {

            break missingId;

         }

         id = R.id.form_label1;

         CustomTextView label1 = ViewBindings.findChildViewById(rootView, id);

         if (label1 == null) {

            break missingId;

         }

         id = R.id.form_label2;

         CustomTextView label2 = ViewBindings.findChildViewById(rootView, id);

         if (label2 == null) {

            break missingId;

         }

         id = R.id.form_label3;

         CustomTextView label3 = ViewBindings.findChildViewById(rootView, id);

         if (label3 == null) {

            break missingId;

         }

         id = R.id.form_label4;

         CustomTextView label4 = ViewBindings.findChildViewById(rootView, id);

         if (label4 == null) {

            break missingId;

         }

         id = R.id.form_label5;

         CustomTextView label5 = ViewBindings.findChildViewById(rootView, id);

         if (label5 == null) {

            break missingId;

         }

         id = R.id.form_label6;

         CustomTextView label6 = ViewBindings.findChildViewById(rootView, id);

         if (label6 == null) {

            break missingId;

         }

         id = R.id.form_label7;

         CustomTextView label7 = ViewBindings.findChildViewById(rootView, id);

         if (label7 == null) {

            break missingId;

         }

         id = R.id.form_label8;

         CustomTextView label8 = ViewBindings.findChildViewById(rootView, id);

         if (label8 == null) {

            break missingId;

         }

         // Reached only when all eleven lookups found a view. The LinearLayout cast comes last, so
         // a wrong root type shows up as ClassCastException only after every child was found.
         return new AutoCompleteFormBinding((LinearLayout) rootView, autoCompleteField, actionButton,

             editField, label1, label2, label3, label4, label5, label6, label7, label8);

      }

      // getResourceName turns the numeric id into its package:type/entry form, so the message
      // names an entry such as id/edit_field rather than a number. The local variable missingId
      // does not clash with the block label of the same name, because Java keeps labels and
      // variables apart.
      String missingId = rootView.getResources().getResourceName(id);

      // bind never returns null. It either returns a fully filled binding above or ends here.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

   }

}
