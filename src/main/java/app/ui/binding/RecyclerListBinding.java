/*
 * Binds the recycler_list layout, rooted in a FrameLayout, to typed references for a header row, a
 * RecyclerView and five text views. inflate builds the tree, optionally adds it to the parent, and
 * passes it to bind, which can also be used on an existing tree. bind looks up seven ids in order
 * and throws on the first it cannot find, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belvivio.app.R;

public final class RecyclerListBinding {

   @NonNull

   private final FrameLayout rootView;

   @NonNull

   public final RecyclerView recyclerView;

   @NonNull

   public final TextView title1;

   @NonNull

   public final TextView title2;

   @NonNull

   public final TextView title3;

   @NonNull

   public final TextView title4;

   @NonNull

   public final TextView title5;

   @NonNull

   public final LinearLayout headerLayout;

   /**
    * headerLayout is the first parameter but the last field assigned, and bind's call must keep
    * this parameter order. Five TextView parameters in a row mean a swap would compile silently.
    */
   private RecyclerListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,

       @NonNull RecyclerView recyclerView, @NonNull TextView title1, @NonNull TextView title2,

       @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5) {

      this.rootView = rootView;

      this.recyclerView = recyclerView;

      this.title1 = title1;

      this.title2 = title2;

      this.title3 = title3;

      this.title4 = title4;

      this.title5 = title5;

      this.headerLayout = headerLayout;

   }

   @NonNull

   public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

      // With false, attaching is left to the addView below, while parent still shapes the root's
      // layout params.
      View root = inflater.inflate(R.layout.recycler_list, parent, false);

      // A true attachToParent requires a non-null parent, as addView is called on it.
      if (attachToParent) {

         parent.addView(root);

      }

      return bind(root);

   }

   @NonNull

   public static RecyclerListBinding bind(@NonNull View rootView) {

      // The first missing view leaves the block with its id still in "id".

      int id;

      missingId: {

         // Checked first, so if both header_layout and title3 are missing, the error names
         // header_layout.
         id = R.id.header_layout;

         LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);

         if (headerLayout == null) {

            break missingId;

         }

         id = R.id.recycler_view;

         // The RecyclerView is only located here; this binding sets no adapter or layout manager
         // on it.
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

         if (recyclerView == null) {

            break missingId;

         }

         id = R.id.title1;

         TextView title1 = ViewBindings.findChildViewById(rootView, id);

         if (title1 == null) {

            break missingId;

         }

         id = R.id.title2;

         TextView title2 = ViewBindings.findChildViewById(rootView, id);

         if (title2 == null) {

            break missingId;

         }

         id = R.id.title3;

         TextView title3 = ViewBindings.findChildViewById(rootView, id);

         if (title3 == null) {

            break missingId;

         }

         id = R.id.title4;

         TextView title4 = ViewBindings.findChildViewById(rootView, id);

         if (title4 == null) {

            break missingId;

         }

         id = R.id.title5;

         TextView title5 = ViewBindings.findChildViewById(rootView, id);

         if (title5 == null) {

            break missingId;

         }

         // The FrameLayout cast runs only after all seven views were found, so a wrong root type
         // fails here with ClassCastException.
         return new RecyclerListBinding((FrameLayout) rootView, headerLayout, recyclerView, title1,

             title2, title3, title4, title5);

      }

      // getResourceName gives the failed id's package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);

      // bind never returns null; it returns a complete binding above or throws here.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

   }

}
