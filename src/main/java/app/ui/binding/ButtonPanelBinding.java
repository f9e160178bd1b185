/*
 * Binds the button_panel layout, whose root must be a ConstraintLayout, to typed references for
 * its buttons, icons, row containers, scroll container and text views. inflate builds the tree
 * without attaching it, adds it to the parent when asked, then hands it to bind; bind can also be
 * called alone on an existing tree. bind looks each child up by id in a fixed order and throws on
 * the first one it cannot find, so any binding it returns has every field set. Several ids, such
 * as primary_button and first_row, are the same constants other bindings here use; each lookup
 * searches only under the root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ButtonPanelBinding {

   /**
    * Holds the same object bind received, cast to ConstraintLayout.
    */
   @NonNull

   private final ConstraintLayout rootView;

   @NonNull

   public final Button primaryButton;

   @NonNull

   public final Button secondaryButton;

   @NonNull

   public final CustomTextView captionText;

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

   public final TextView emptyText;

   /**
    * Constructor parameters run from primaryButton through emptyText and then captionText, which
    * differs from the field order. bind's call must match this order. Parameters share types (two
    * Buttons, two ImageViews, three LinearLayouts), so a swap would compile unnoticed.
    */
   private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,

       @NonNull Button secondaryButton, @NonNull ImageView leadingIcon,

       @NonNull ImageView trailingIcon, @NonNull LinearLayout firstRow,

       @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,

       @NonNull NestedScrollView contentScroll, @NonNull TextView emptyText,

       @NonNull CustomTextView captionText) {

      this.rootView = rootView;

      this.primaryButton = primaryButton;

      this.secondaryButton = secondaryButton;

      this.captionText = captionText;

      this.leadingIcon = leadingIcon;

      this.trailingIcon = trailingIcon;

      this.firstRow = firstRow;

      this.secondRow = secondRow;

      this.thirdRow = thirdRow;

      this.contentScroll = contentScroll;

      this.emptyText = emptyText;

   }

   @NonNull

   public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

      // Parent is passed only so LayoutInflater can give the root suitable layout params;
      // attaching is left to the explicit addView below.
      View root = inflater.inflate(R.layout.button_panel, parent, false);

      // A true attachToParent requires a non-null parent, because addView is then called on it.
      if (attachToParent) {

         parent.addView(root);

      }

      // If bind throws after the add, the root remains a child of parent.
      return bind(root);

   }

   @NonNull

   public static ButtonPanelBinding bind(@NonNull View rootView) {

      // The first missing view leaves the block with its id still in "id".

      int id;

      // Ten lookups run in this order. If both trailing_icon and panel_caption_text are missing,
      // the error names trailing_icon, the one checked first.
      missingId: {

         id = R.id.primary_button;

         Button primaryButton = ViewBindings.findChildViewById(rootView, id);

         if (primaryButton == null) {

            break missingId;

         }

         id = R.id.secondary_button;

         Button secondaryButton = ViewBindings.findChildViewById(rootView, id);

         if (secondaryButton == null) {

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

         // This layout is searched for panel_empty_text and panel_caption_text, not the empty_text
         // and caption_text ids the form_detail binding uses.
         id = R.id.panel_empty_text;

         TextView emptyText = ViewBindings.findChildViewById(rootView, id);

         if (emptyText == null) {

            break missingId;

         }

         id = R.id.panel_caption_text;

         CustomTextView captionText = ViewBindings.findChildViewById(rootView, id);

         if (captionText == null) {

            break missingId;

         }

         // The cast runs only after all ten views were found. A root that is not a
         // ConstraintLayout throws ClassCastException here, not the missing-view error.
         return new ButtonPanelBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,

             leadingIcon, trailingIcon, firstRow, secondRow, thirdRow, contentScroll, emptyText,

             captionText);

      }

      // Resolves the numeric id into its package:type/entry resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);

      // bind never returns null. Callers get either a complete binding or this
      // NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

   }

}
