/*
 * Wraps a layout whose root is a ConstraintLayout and exposes forty of its child views as typed,
 * final fields, so callers never repeat id lookups. inflate turns the layout resource into a view
 * tree, attaches it to the parent only on request, and hands the tree to bind. bind looks each
 * view up by a fixed resource id in a fixed sequence, builds the nested ItemGridBinding from the
 * included grid view, and calls the private constructor only when every lookup has succeeded. The
 * first lookup that finds nothing ends the chain with a NullPointerException naming that id, so a
 * returned binding is always complete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Utils.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate or bind, because the constructor is private. Each instance
 * holds references to views owned by the one tree that bind received; the constructor stores those
 * references and does not copy or recreate the views. Because every field is assigned once from
 * bind's checked lookups, code holding a binding may read any field without a null check. A
 * binding made from one tree says nothing about another tree inflated from the same layout, so
 * each inflate call yields its own binding.
 */
public final class FragmentMainBinding {
    /**
     * Holds the root view, cast to ConstraintLayout in bind; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * Returns the same view object that bind received. After inflate, that is the newly inflated
     * tree, not the parent, even when attachToParent was true. While the tree is attached to that
     * parent, adding it to another ViewGroup makes addView throw IllegalStateException, because a
     * view can have only one parent.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each public field below is final and is set once by the constructor with a view that bind
     * has already found, so none is null in a returned binding. The field names do not follow the
     * ids. The id each field is read from appears beside its lookup in bind, and that pairing, not
     * the name, decides which view a field points at.
     */
    public final android.widget.Button addButton;
    public final CustomTextView titleView;
    public final CustomTextView subtitleView;
    public final CustomTextView descriptionView;
    public final CustomTextView captionView;
    /**
     * Unlike its neighbours, this field holds a binding rather than a view. bind finds the
     * included grid's root by id 2131296450 and passes it to ItemGridBinding.bind, so the grid's
     * own child views are reached through this object's fields. Because that bind also throws on
     * any missing child, a binding here implies every required grid child was found too.
     */
    public final ItemGridBinding itemGridLayout;
    public final LinearLayout detailsLayout;
    public final CardView cardView;
    public final android.widget.Button saveButton;
    /**
     * Looked up by the same id that ItemDetailBinding uses for its own imageOne, so each binding
     * points at the view with that id in whichever tree it was given. getBackImage returns this
     * same object.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutSeven;
    public final RelativeLayout relativeOne;
    public final RelativeLayout relativeTwo;
    public final RelativeLayout relativeThree;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final NestedScrollView scrollView;
    public final TextView headerView;
    public final CustomTextView customTextOne;
    public final EditText searchInput;
    public final CustomTextView customTextTwo;
    public final CustomTextView customTextThree;
    public final TextView labelView;
    public final CustomTextView customTextFour;
    public final CustomTextView customTextFive;
    public final CustomTextView customTextSix;
    public final CustomTextView customTextSeven;
    public final CustomTextView customTextEight;
    public final CustomTextView customTextNine;
    public final TextView countView;
    public final CustomTextView customTextTen;
    public final CustomTextView customTextEleven;

    /*
        The ART form (ArtFormFragment) names the views it fills and does not bind above by what
        they show: the included month calendar, the back arrow, and the form's labels in the
        order of the form, on the binding's views that nothing else reads.
     */
    public ItemGridBinding getCalendarLayout() { return itemGridLayout; }
    /**
     * Each of these accessors returns a field object itself, not a copy and not a new lookup. A
     * change made through an accessor, such as a click listener on this image, therefore shows up
     * on the matching field, and the reverse also holds.
     */
    public ImageView getBackImage() { return imageOne; }
    /**
     * descriptionView is the view bind reads with id 2131296425. The accessor name does not follow
     * the field name, so renaming or retyping that field means changing this accessor as well.
     */
    public CustomTextView getPersonalDetailsView() { return descriptionView; }
    /**
     * The accessors cover only some fields. titleView, subtitleView, captionView, customTextOne
     * and customTextThree are CustomTextView fields with no accessor and are reached only through
     * the fields themselves.
     */
    public CustomTextView getDepartureDetailsView() { return customTextTwo; }
    public CustomTextView getDestinationView() { return customTextFour; }
    public CustomTextView getDateView() { return customTextFive; }
    public CustomTextView getTimeView() { return customTextSix; }
    public CustomTextView getUploadTravelView() { return customTextSeven; }
    public CustomTextView getEnsureDepartureView() { return customTextEight; }
    public CustomTextView getItineraryUploadView() { return customTextNine; }
    /**
     * customTextTen is looked up right after countView, a plain TextView that has no accessor. A
     * missing countView is therefore reported before customTextTen is ever searched for.
     */
    public CustomTextView getItineraryPhotoView() { return customTextTen; }
    /**
     * customTextEleven is the final lookup in bind. It is searched for only after every other view
     * of this binding, grid included, has been found.
     */
    public CustomTextView getUploadPassportView() { return customTextEleven; }
    /**
     * The only accessor here typed as plain TextView. It returns headerView, whose id 2131298033
     * is looked up right after scrollView.
     */
    public TextView getEnsurePersonalView() { return headerView; }

    /**
     * Stores the references exactly as passed, with no checks, because bind is its only caller and
     * has already proved each one non-null. Many parameters share a type. Swapping two
     * CustomTextView or LinearLayout arguments would still compile but would silently point two
     * fields at each other's views, so the argument list in bind must stay in this parameter
     * order.
     */
    private FragmentMainBinding(
            ConstraintLayout rootView,
            android.widget.Button addButton,
            CustomTextView titleView,
            CustomTextView subtitleView,
            CustomTextView descriptionView,
            CustomTextView captionView,
            ItemGridBinding itemGridLayout,
            LinearLayout detailsLayout,
            CardView cardView,
            android.widget.Button saveButton,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            LinearLayout layoutOne,
            LinearLayout layoutTwo,
            LinearLayout layoutThree,
            LinearLayout layoutFour,
            LinearLayout layoutFive,
            LinearLayout layoutSix,
            LinearLayout layoutSeven,
            RelativeLayout relativeOne,
            RelativeLayout relativeTwo,
            RelativeLayout relativeThree,
            RecyclerView recyclerOne,
            RecyclerView recyclerTwo,
            NestedScrollView scrollView,
            TextView headerView,
            CustomTextView customTextOne,
            EditText searchInput,
            CustomTextView customTextTwo,
            CustomTextView customTextThree,
            TextView labelView,
            CustomTextView customTextFour,
            CustomTextView customTextFive,
            CustomTextView customTextSix,
            CustomTextView customTextSeven,
            CustomTextView customTextEight,
            CustomTextView customTextNine,
            TextView countView,
            CustomTextView customTextTen,
            CustomTextView customTextEleven
    ) {
        // The forty-one assignments match the forty-one parameters one to one: the root plus the
        // forty fields. Adding a view means adding a field, a parameter, an assignment, a lookup
        // in bind and an argument in bind's constructor call, five places that must agree.
        this.rootView = rootView;
        this.addButton = addButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.captionView = captionView;
        // itemGridLayout arrives already validated. ItemGridBinding.bind ran inside
        // FragmentMainBinding.bind and would have thrown before this constructor could be reached.
        this.itemGridLayout = itemGridLayout;
        this.detailsLayout = detailsLayout;
        this.cardView = cardView;
        this.saveButton = saveButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.relativeOne = relativeOne;
        this.relativeTwo = relativeTwo;
        this.relativeThree = relativeThree;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.customTextOne = customTextOne;
        this.searchInput = searchInput;
        this.customTextTwo = customTextTwo;
        this.customTextThree = customTextThree;
        this.labelView = labelView;
        this.customTextFour = customTextFour;
        this.customTextFive = customTextFive;
        this.customTextSix = customTextSix;
        this.customTextSeven = customTextSeven;
        this.customTextEight = customTextEight;
        this.customTextNine = customTextNine;
        this.countView = countView;
        this.customTextTen = customTextTen;
        this.customTextEleven = customTextEleven;
    }

    /**
     * Inflates the layout and binds it to a FragmentMainBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent Parent ViewGroup.
     * @param attachToParent Whether to attach to the parent.
     * @return A populated binding object.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, whatever the caller asked. With true,
        // LayoutInflater.inflate returns the parent rather than the new tree, and bind must
        // receive the tree's own root so it can search it and cast it to ConstraintLayout. Passing
        // a non-null parent with false still lets the inflater build layout params suited to that
        // parent. The layout resource id here differs from the one in ItemDetailBinding.inflate.
        View view = inflater.inflate(2131492992, parent, false);
        // Attachment is done by hand, and only on request. If the flag is true but parent is null,
        // parent.addView throws NullPointerException, so a caller that passes true must also pass
        // a parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view has been added. If a required view is missing, the exception
        // reaches the caller while the inflated tree stays attached to the parent.
        return bind(view);
    }

    /**
     * Binds an existing view hierarchy to a FragmentMainBinding instance.
     *
     * @param view The root view of the layout.
     * @return A populated binding object.
     */
    public static FragmentMainBinding bind(View view) {
        // One mutable id serves every lookup and is reassigned just before each one. When any
        // lookup returns null and control falls out of the nested ifs, id still holds the id that
        // failed. For example, if the button is found but nothing carries 2131296421, id is
        // 2131296421 when the throw at the end runs.
        int id = 2131296413;
        // findChildViewById returns null when no child of view carries the id. A view that is
        // found but belongs to another class fails at the cast with ClassCastException, which
        // leaves bind unchanged instead of becoming the missing-view error.
        android.widget.Button addButton = (android.widget.Button) ViewBindings.findChildViewById(view, id);
        // No if here has an else. A null at any depth skips every deeper lookup and the
        // constructor call, and execution resumes after the outermost closing brace, at the throw.
        // The order of these checks therefore decides which id is reported when several views are
        // missing.
        if (addButton != null) {
            id = 2131296421;
            CustomTextView titleView = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = 2131296422;
                CustomTextView subtitleView = (CustomTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    id = 2131296425;
                    CustomTextView descriptionView = (CustomTextView) ViewBindings.findChildViewById(view, id);
                    if (descriptionView != null) {
                        id = 2131296426;
                        CustomTextView captionView = (CustomTextView) ViewBindings.findChildViewById(view, id);
                        if (captionView != null) {
                            id = 2131296450;
                            // The included grid is fetched as a plain View and not cast here.
                            // ItemGridBinding.bind casts it to RelativeLayout once all of the
                            // grid's children are found.
                            View gridRoot = ViewBindings.findChildViewById(view, id);
                            if (gridRoot != null) {
                                // ItemGridBinding.bind searches only inside gridRoot and throws
                                // its own NullPointerException if one of the grid's sixteen
                                // children is missing. That exception leaves this method directly,
                                // so its message names a grid child's id, never the value held in
                                // this method's id.
                                ItemGridBinding itemGridLayout = ItemGridBinding.bind(gridRoot);
                                // Lookups resume on the outer tree only after the whole grid
                                // binding has been built.
                                id = 2131296513;
                                LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (detailsLayout != null) {
                                    id = 2131296567;
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (cardView != null) {
                                        // This id, 2131296700, is also the first one
                                        // ItemDetailBinding.bind looks up, where it fills
                                        // actionButton. The two bindings give the same id
                                        // different field names.
                                        id = 2131296700;
                                        android.widget.Button saveButton = (android.widget.Button) ViewBindings.findChildViewById(view, id);
                                        if (saveButton != null) {
                                            id = 2131296834;
                                            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageOne != null) {
                                                id = 2131296838;
                                                ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageTwo != null) {
                                                    id = 2131296972;
                                                    ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (imageThree != null) {
                                                        id = 2131297001;
                                                        LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (layoutOne != null) {
                                                            // 2131297010, 2131297011 and later 2131297204 are
                                                            // the ids ItemDetailBinding reads into its
                                                            // layoutOne, layoutTwo and layoutThree. Here they
                                                            // fill layoutTwo, layoutThree and layoutSix, so
                                                            // field names do not carry across the two bindings.
                                                            id = 2131297010;
                                                            LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (layoutTwo != null) {
                                                                id = 2131297011;
                                                                LinearLayout layoutThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (layoutThree != null) {
                                                                    id = 2131297183;
                                                                    LinearLayout layoutFour = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (layoutFour != null) {
                                                                        // Lookup order and id order part ways here.
                                                                        // layoutFive's id 2131297132 is lower than
                                                                        // layoutFour's 2131297183 but is looked up after it,
                                                                        // so lookups follow the field list, not the ids.
                                                                        id = 2131297132;
                                                                        LinearLayout layoutFive = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (layoutFive != null) {
                                                                            id = 2131297204;
                                                                            LinearLayout layoutSix = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (layoutSix != null) {
                                                                                id = 2131297240;
                                                                                LinearLayout layoutSeven = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (layoutSeven != null) {
                                                                                    id = 2131297581;
                                                                                    RelativeLayout relativeOne = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (relativeOne != null) {
                                                                                        // The three RelativeLayout fields use ids
                                                                                        // 2131297581, 2131297588 and 2131297594, which are
                                                                                        // looked up in ascending order, unlike the
                                                                                        // LinearLayout group before them.
                                                                                        id = 2131297588;
                                                                                        RelativeLayout relativeTwo = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (relativeTwo != null) {
                                                                                            id = 2131297594;
                                                                                            RelativeLayout relativeThree = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (relativeThree != null) {
                                                                                                id = 2131297807;
                                                                                                RecyclerView recyclerOne = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                if (recyclerOne != null) {
                                                                                                    // recyclerTwo's id, 2131297780, is lower than
                                                                                                    // recyclerOne's 2131297807 before it. If both lists
                                                                                                    // were absent, the error would name 2131297807.
                                                                                                    id = 2131297780;
                                                                                                    RecyclerView recyclerTwo = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (recyclerTwo != null) {
                                                                                                        id = 2131297827;
                                                                                                        // scrollView shares id 2131297827 with
                                                                                                        // ItemDetailBinding's scrollView.
                                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (scrollView != null) {
                                                                                                            id = 2131298033;
                                                                                                            // headerView, and later labelView and countView, are
                                                                                                            // cast to plain TextView, while the views around
                                                                                                            // them are cast to CustomTextView. Each cast must
                                                                                                            // match the class of the view actually found under
                                                                                                            // that id.
                                                                                                            TextView headerView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (headerView != null) {
                                                                                                                id = 2131298055;
                                                                                                                CustomTextView customTextOne = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (customTextOne != null) {
                                                                                                                    id = 2131298058;
                                                                                                                    EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (searchInput != null) {
                                                                                                                        id = 2131298082;
                                                                                                                        CustomTextView customTextTwo = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (customTextTwo != null) {
                                                                                                                            id = 2131298116;
                                                                                                                            CustomTextView customTextThree = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (customTextThree != null) {
                                                                                                                                // labelView (2131298688) is checked before
                                                                                                                                // customTextFour to customTextNine, whose ids run
                                                                                                                                // from 2131298634 to 2131298652. If labelView and
                                                                                                                                // any of those are missing together, labelView's id
                                                                                                                                // is the one reported.
                                                                                                                                id = 2131298688;
                                                                                                                                TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (labelView != null) {
                                                                                                                                    id = 2131298634;
                                                                                                                                    CustomTextView customTextFour = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (customTextFour != null) {
                                                                                                                                        id = 2131298635;
                                                                                                                                        CustomTextView customTextFive = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (customTextFive != null) {
                                                                                                                                            id = 2131298637;
                                                                                                                                            CustomTextView customTextSix = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (customTextSix != null) {
                                                                                                                                                id = 2131298639;
                                                                                                                                                CustomTextView customTextSeven = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (customTextSeven != null) {
                                                                                                                                                    id = 2131298640;
                                                                                                                                                    CustomTextView customTextEight = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (customTextEight != null) {
                                                                                                                                                        id = 2131298652;
                                                                                                                                                        CustomTextView customTextNine = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (customTextNine != null) {
                                                                                                                                                            // countView's id 2131298653 falls between
                                                                                                                                                            // customTextNine's 2131298652 and customTextTen's
                                                                                                                                                            // 2131298655, matching its place in the lookup
                                                                                                                                                            // sequence.
                                                                                                                                                            id = 2131298653;
                                                                                                                                                            TextView countView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (countView != null) {
                                                                                                                                                                id = 2131298655;
                                                                                                                                                                CustomTextView customTextTen = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (customTextTen != null) {
                                                                                                                                                                    // customTextEleven is the last lookup. Reaching the
                                                                                                                                                                    // if below means all forty lookups, the grid's
                                                                                                                                                                    // included, succeeded.
                                                                                                                                                                    id = 2131298656;
                                                                                                                                                                    CustomTextView customTextEleven = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (customTextEleven != null) {
                                                                                                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                                                                                                        // after every child lookup. A root of another class
                                                                                                                                                                        // with all children present therefore fails with
                                                                                                                                                                        // ClassCastException, while a missing child is
                                                                                                                                                                        // always reported first.
                                                                                                                                                                        return new FragmentMainBinding(
                                                                                                                                                                            (ConstraintLayout) view,
                                                                                                                                                                            addButton,
                                                                                                                                                                            titleView,
                                                                                                                                                                            subtitleView,
                                                                                                                                                                            descriptionView,
                                                                                                                                                                            captionView,
                                                                                                                                                                            itemGridLayout,
                                                                                                                                                                            detailsLayout,
                                                                                                                                                                            cardView,
                                                                                                                                                                            saveButton,
                                                                                                                                                                            imageOne,
                                                                                                                                                                            imageTwo,
                                                                                                                                                                            imageThree,
                                                                                                                                                                            layoutOne,
                                                                                                                                                                            layoutTwo,
                                                                                                                                                                            layoutThree,
                                                                                                                                                                            layoutFour,
                                                                                                                                                                            layoutFive,
                                                                                                                                                                            layoutSix,
                                                                                                                                                                            layoutSeven,
                                                                                                                                                            relativeOne,
                                                                                                                                                            relativeTwo,
                                                                                                                                                            relativeThree,
                                                                                                                                                            recyclerOne,
                                                                                                                                                            recyclerTwo,
                                                                                                                                                                            scrollView,
                                                                                                                                                                            headerView,
                                                                                                                                                            customTextOne,
                                                                                                                                                            searchInput,
                                                                                                                                                            customTextTwo,
                                                                                                                                                            customTextThree,
                                                                                                                                                            labelView,
                                                                                                                                                            customTextFour,
                                                                                                                                                            customTextFive,
                                                                                                                                                            customTextSix,
                                                                                                                                                            customTextSeven,
                                                                                                                                                            customTextEight,
                                                                                                                                                            customTextNine,
                                                                                                                                                            countView,
                                                                                                                                                            customTextTen,
                                                                                                                                                            customTextEleven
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
        }
        // Reached only when some lookup returned null, since every successful path returns from
        // inside the nested ifs. getResourceName turns the failing id back into its
        // package:type/entry name through the view's resources, so the message names the missing
        // view rather than a bare number. An id the resources do not know makes getResourceName
        // throw Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        // A missing view always ends in this exception, so bind never returns null and callers
        // need no null check on its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
