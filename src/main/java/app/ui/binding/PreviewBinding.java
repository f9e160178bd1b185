/*
 * Holds typed references to the preview layout's root LinearLayout, its close button and its
 * preview image. inflate() creates the layout and hands it to bind(), and bind() looks up both
 * child views by id. bind() returns a binding only when both views are found, and otherwise throws
 * with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvivio.app.R;

/**
 * Typed references to the views of the preview layout, whose root is a LinearLayout.
 */
public final class PreviewBinding implements ViewBinding {

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView btnClose;

   @NonNull
   public final ImageView imgPreviewImage;

   private PreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
       @NonNull ImageView imgPreviewImage) {
      this.rootView = rootView;
      this.btnClose = btnClose;
      this.imgPreviewImage = imgPreviewImage;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToParent false so that layout params come from the parent. When
      // asked, it then adds the view itself before binding.
      View root = inflater.inflate(R.layout.preview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PreviewBinding bind(@NonNull View rootView) {
      // Holds the id of the view currently being looked up, so the error after the block can name
      // whichever lookup failed.
      int id;
      // The labelled block is left early by the first missing view. Reaching its end means both
      // views were found and a binding was returned.
      missingId: {
         id = R.id.btn_close;
         ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
         if (btnClose == null) {
            break missingId;
         }
         id = R.id.img_preview_image;
         ImageView imgPreviewImage = ViewBindings.findChildViewById(rootView, id);
         if (imgPreviewImage == null) {
            break missingId;
         }
         // The cast requires the root passed to bind() to be a LinearLayout, and another root type
         // fails here with ClassCastException.
         return new PreviewBinding((LinearLayout) rootView, btnClose, imgPreviewImage);
      }
      // Reached only through a break. For example, if btn_close is missing, id still holds
      // R.id.btn_close and the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
