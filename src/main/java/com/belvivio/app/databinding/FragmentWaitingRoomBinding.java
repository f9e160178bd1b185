/*
 * Gives typed, final references to the root FrameLayout and sixteen named views of the
 * fragment_waiting_room layout. inflate builds the layout and hands its root to bind. bind looks
 * up every required view under that root in a fixed order and either returns one binding holding
 * them all or throws at the first view that is absent. The private constructor means instances
 * come only from bind.
 */
package com.belvivio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvivio.app.R;

/**
 * Typed references to the views of the fragment_waiting_room layout (the on-demand waiting room of
 * app.soldafen.ui.WaitingRoomFragment), whose root is a FrameLayout.
 */
public final class FragmentWaitingRoomBinding implements ViewBinding {

   /**
    * The inflated layout root, exposed through getRoot. bind casts the given view to FrameLayout,
    * so a root of another type fails there with a ClassCastException.
    */
   @NonNull
   private final FrameLayout rootView;

   /**
    * Every view field below is final and non-null, set once by the constructor from the lookups in
    * bind.
    */
   @NonNull
   public final Button cancelButton;

   @NonNull
   public final LinearLayout connectingLayout;

   @NonNull
   public final TextView connectingMessageText;

   @NonNull
   public final TextView connectingTitleText;

   @NonNull
   public final TextView currentPositionText;

   @NonNull
   public final LinearLayout estimateLayout;

   @NonNull
   public final TextView estimatedTimeText;

   @NonNull
   public final LinearLayout infoLayout;

   @NonNull
   public final TextView positionLabelText;

   @NonNull
   public final LinearLayout queueLayout;

   @NonNull
   public final TextView queueMessageText;

   @NonNull
   public final TextView queueNumberText;

   @NonNull
   public final LinearLayout statusLayout;

   @NonNull
   public final TextView thankWaitingText;

   @NonNull
   public final LinearLayout unavailableLayout;

   @NonNull
   public final TextView unavailableTitleText;

   /**
    * Takes the views in the same order bind finds them. It does no checks of its own, because bind
    * has already rejected any null.
    */
   private FragmentWaitingRoomBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton, @NonNull LinearLayout connectingLayout, @NonNull TextView connectingMessageText, @NonNull TextView connectingTitleText, @NonNull TextView currentPositionText, @NonNull LinearLayout estimateLayout, @NonNull TextView estimatedTimeText, @NonNull LinearLayout infoLayout, @NonNull TextView positionLabelText, @NonNull LinearLayout queueLayout, @NonNull TextView queueMessageText, @NonNull TextView queueNumberText, @NonNull LinearLayout statusLayout, @NonNull TextView thankWaitingText, @NonNull LinearLayout unavailableLayout, @NonNull TextView unavailableTitleText) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.connectingLayout = connectingLayout;
      this.connectingMessageText = connectingMessageText;
      this.connectingTitleText = connectingTitleText;
      this.currentPositionText = currentPositionText;
      this.estimateLayout = estimateLayout;
      this.estimatedTimeText = estimatedTimeText;
      this.infoLayout = infoLayout;
      this.positionLabelText = positionLabelText;
      this.queueLayout = queueLayout;
      this.queueMessageText = queueMessageText;
      this.queueNumberText = queueNumberText;
      this.statusLayout = statusLayout;
      this.thankWaitingText = thankWaitingText;
      this.unavailableLayout = unavailableLayout;
      this.unavailableTitleText = unavailableTitleText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      // Returns the same root every time; the binding keeps no other state.
      return rootView;
   }

   @NonNull
   public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding the view afterwards keeps root as the
      // layout's own root rather than the parent, which is what bind needs.
      View root = inflater.inflate(R.layout.fragment_waiting_room, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null, or this call throws a
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Works on any already-inflated view, such as one passed to a fragment's onViewCreated; that
    * view must contain all sixteen ids.
    */
   @NonNull
   public static FragmentWaitingRoomBinding bind(@NonNull View rootView) {
      // Holds the id currently being looked up, so after a break it still names the view that was
      // missing.
      int id;
      // Each lookup breaks out of this labeled block on null; only reaching the end of the block
      // returns a binding.
      missingId: {
         id = R.id.cancelButton;
         // findChildViewById searches beneath rootView, so rootView itself is never matched by
         // these ids.
         Button cancelButton = ViewBindings.findChildViewById(rootView, id);
         if (cancelButton == null) {
            break missingId;
         }
         id = R.id.connectingLayout;
         LinearLayout connectingLayout = ViewBindings.findChildViewById(rootView, id);
         if (connectingLayout == null) {
            break missingId;
         }
         id = R.id.connectingMessageText;
         TextView connectingMessageText = ViewBindings.findChildViewById(rootView, id);
         if (connectingMessageText == null) {
            break missingId;
         }
         id = R.id.connectingTitleText;
         TextView connectingTitleText = ViewBindings.findChildViewById(rootView, id);
         if (connectingTitleText == null) {
            break missingId;
         }
         id = R.id.currentPositionText;
         TextView currentPositionText = ViewBindings.findChildViewById(rootView, id);
         if (currentPositionText == null) {
            break missingId;
         }
         id = R.id.estimateLayout;
         LinearLayout estimateLayout = ViewBindings.findChildViewById(rootView, id);
         if (estimateLayout == null) {
            break missingId;
         }
         id = R.id.estimatedTimeText;
         TextView estimatedTimeText = ViewBindings.findChildViewById(rootView, id);
         if (estimatedTimeText == null) {
            break missingId;
         }
         id = R.id.infoLayout;
         LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
         if (infoLayout == null) {
            break missingId;
         }
         id = R.id.positionLabelText;
         TextView positionLabelText = ViewBindings.findChildViewById(rootView, id);
         if (positionLabelText == null) {
            break missingId;
         }
         id = R.id.queueLayout;
         LinearLayout queueLayout = ViewBindings.findChildViewById(rootView, id);
         if (queueLayout == null) {
            break missingId;
         }
         id = R.id.queueMessageText;
         TextView queueMessageText = ViewBindings.findChildViewById(rootView, id);
         if (queueMessageText == null) {
            break missingId;
         }
         id = R.id.queueNumberText;
         TextView queueNumberText = ViewBindings.findChildViewById(rootView, id);
         if (queueNumberText == null) {
            break missingId;
         }
         id = R.id.statusLayout;
         LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
         if (statusLayout == null) {
            break missingId;
         }
         id = R.id.thankWaitingText;
         TextView thankWaitingText = ViewBindings.findChildViewById(rootView, id);
         if (thankWaitingText == null) {
            break missingId;
         }
         id = R.id.unavailableLayout;
         LinearLayout unavailableLayout = ViewBindings.findChildViewById(rootView, id);
         if (unavailableLayout == null) {
            break missingId;
         }
         id = R.id.unavailableTitleText;
         TextView unavailableTitleText = ViewBindings.findChildViewById(rootView, id);
         if (unavailableTitleText == null) {
            break missingId;
         }
         // Reached only when all sixteen lookups found a view.
         return new FragmentWaitingRoomBinding((FrameLayout) rootView, cancelButton, connectingLayout, connectingMessageText, connectingTitleText, currentPositionText, estimateLayout, estimatedTimeText, infoLayout, positionLabelText, queueLayout, queueMessageText, queueNumberText, statusLayout, thankWaitingText, unavailableLayout, unavailableTitleText);
      }
      // getResourceName gives the full name of the first missing id in lookup order, in the form
      // package:id/name. For example, with queueLayout absent the message names queueLayout even
      // if later views are also absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
