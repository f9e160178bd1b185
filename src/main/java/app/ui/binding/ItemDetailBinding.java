/*
 * Wraps a second layout, also rooted in a ConstraintLayout, and exposes thirteen of its child
 * views as final fields. inflate builds the tree from its layout resource without attaching it,
 * adds it to the parent on request, and passes it to bind. bind looks the thirteen ids up in a
 * fixed sequence and calls the private constructor only when all are found. The first missing id
 * ends the chain with a NullPointerException naming it, so any returned binding is complete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.belvivio.app.Utils.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding {
    /**
     * Holds the root view, cast to ConstraintLayout in bind. It is returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All thirteen fields are final and non-null in a returned binding. Seven of their ids are
     * also read by FragmentMainBinding.bind. So actionButton, imageOne, imageTwo, layoutOne,
     * layoutTwo, layoutThree and scrollView here match the fields named saveButton, imageOne,
     * imageTwo, layoutTwo, layoutThree, layoutSix and scrollView there.
     */
    public final android.widget.Button actionButton;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final NestedScrollView scrollView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CustomTextView customTextOne;
    public final CustomTextView customTextTwo;
    public final CustomTextView customTextThree;
    public final CustomTextView customTextFour;

    /**
     * Called only from bind, with views already proven non-null. Several parameters share one
     * type, so the argument order in bind must follow this list exactly, or fields silently swap
     * views.
     */
    private ItemDetailBinding(
        ConstraintLayout rootView,
        android.widget.Button actionButton,
        ImageView imageOne,
        ImageView imageTwo,
        LinearLayout layoutOne,
        LinearLayout layoutTwo,
        LinearLayout layoutThree,
        NestedScrollView scrollView,
        TextView titleView,
        TextView subtitleView,
        CustomTextView customTextOne,
        CustomTextView customTextTwo,
        CustomTextView customTextThree,
        CustomTextView customTextFour
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.customTextOne = customTextOne;
        this.customTextTwo = customTextTwo;
        this.customTextThree = customTextThree;
        this.customTextFour = customTextFour;
    }

    /**
     * Inflates the layout and binds it to an ItemDetailBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent Parent ViewGroup.
     * @param attachToParent Whether to attach to the parent.
     * @return A populated binding object.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the new tree, which bind
        // needs as its root. Attachment happens by hand afterwards, and a true flag needs a
        // non-null parent. If bind then throws, the tree is left attached to the parent.
        View view = inflater.inflate(2131492991, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an existing view hierarchy to an ItemDetailBinding instance.
     *
     * @param view The root view of the layout.
     * @return A populated binding object.
     */
    public static ItemDetailBinding bind(View view) {
        // id is reassigned before each lookup so that on failure it holds the id that was not
        // found. Lookups here run in ascending id order, so with several views missing the lowest
        // of their ids is reported. For example, 2131296700 is reported before any other.
        int id = 2131296700;
        android.widget.Button actionButton = (android.widget.Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = 2131296834;
            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageOne != null) {
                id = 2131296838;
                ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageTwo != null) {
                    id = 2131297010;
                    LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutOne != null) {
                        id = 2131297011;
                        LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutTwo != null) {
                            id = 2131297204;
                            LinearLayout layoutThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutThree != null) {
                                id = 2131297827;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    // titleView and subtitleView are cast to plain TextView and
                                    // the four views after them to CustomTextView. A found view of
                                    // a different class ends bind with ClassCastException rather
                                    // than the missing-view error.
                                    id = 2131298032;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleView != null) {
                                        id = 2131298057;
                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (subtitleView != null) {
                                            id = 2131298628;
                                            CustomTextView customTextOne = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                            if (customTextOne != null) {
                                                id = 2131298629;
                                                CustomTextView customTextTwo = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                if (customTextTwo != null) {
                                                    id = 2131298630;
                                                    CustomTextView customTextThree = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                    if (customTextThree != null) {
                                                        id = 2131298631;
                                                        CustomTextView customTextFour = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                        if (customTextFour != null) {
                                                            // The root is cast to ConstraintLayout only after
                                                            // all thirteen lookups succeed, so a missing child
                                                            // is reported before a wrong root class.
                                                            return new ItemDetailBinding(
                                                                (ConstraintLayout) view,
                                                                actionButton,
                                                                imageOne,
                                                                imageTwo,
                                                                layoutOne,
                                                                layoutTwo,
                                                                layoutThree,
                                                                scrollView,
                                                                titleView,
                                                                subtitleView,
                                                                customTextOne,
                                                                customTextTwo,
                                                                customTextThree,
                                                                customTextFour
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if everything up to scrollView is
        // present but no view carries 2131298032, id holds 2131298032, and getResourceName turns
        // it into that view's resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // Every path that does not return ends here, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
