/*
 * Binds an already inflated view tree rooted in a RelativeLayout and exposes sixteen of its child
 * views as final fields. Its only factory is bind, so the caller supplies the view tree, as
 * FragmentMainBinding.bind does with its included grid. bind looks the sixteen ids up in a fixed
 * sequence and builds the binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first missing id. Four accessors return some of those fields
 * under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belvivio.app.Utils.ExpandableHeightGridView;

import androidx.viewbinding.ViewBindings;

public final class ItemGridBinding {
    /**
     * Typed RelativeLayout because bind casts the root to that class after all lookups succeed.
     */
    private final RelativeLayout rootView;

    /**
     * Every field is final and non-null in a returned binding. The first six fields use
     * consecutive ids 2131296276 to 2131296281.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView priceView;
    public final TextView statusView;
    /**
     * gridView is cast to ExpandableHeightGridView, so the view found under its id must be of that
     * class or a subclass, or bind fails with ClassCastException.
     */
    public final ExpandableHeightGridView gridView;
    public final LinearLayout gridContainer;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final LinearLayout footerLayout;
    public final TableRow headerRow;
    public final TextView labelOneView;
    public final TextView labelTwoView;
    public final TextView labelThreeView;
    public final TextView valueView;

    /*
        The ART form (ArtFormFragment) names the month calendar by what it shows: the month label,
        the buttons to the previous and next month, and the grid of days.
     */
    public TextView getMonthLabel() { return titleView; }
    /**
     * These accessors return the field objects themselves. A listener set on the result of
     * getPreviousMonthButton is therefore set on leftButton.
     */
    public ImageButton getPreviousMonthButton() { return leftButton; }
    public ImageButton getNextMonthButton() { return rightButton; }
    /**
     * getCalendarView returns gridView, the one field here whose class comes from outside the
     * platform and androidx imports.
     */
    public ExpandableHeightGridView getCalendarView() { return gridView; }

    /**
     * Called only from bind, with all sixteen views already found. Many parameters are TextView,
     * so the argument order in bind must follow this list exactly, or two fields silently swap
     * views.
     */
    private ItemGridBinding(
        RelativeLayout rootView,
        TextView titleView,
        TextView subtitleView,
        TextView dateView,
        TextView timeView,
        TextView priceView,
        TextView statusView,
        ExpandableHeightGridView gridView,
        LinearLayout gridContainer,
        ImageButton leftButton,
        ImageButton rightButton,
        LinearLayout footerLayout,
        TableRow headerRow,
        TextView labelOneView,
        TextView labelTwoView,
        TextView labelThreeView,
        TextView valueView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.gridView = gridView;
        this.gridContainer = gridContainer;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.footerLayout = footerLayout;
        this.headerRow = headerRow;
        this.labelOneView = labelOneView;
        this.labelTwoView = labelTwoView;
        this.labelThreeView = labelThreeView;
        this.valueView = valueView;
    }

    /**
     * Binds an existing view hierarchy to an ItemGridBinding instance.
     *
     * @param view The root view of the layout.
     * @return A populated binding object.
     */
    public static ItemGridBinding bind(View view) {
        // When called from FragmentMainBinding.bind, view is the included grid, so lookups search
        // only inside it. id is reassigned before each lookup to hold the one that fails. The
        // lookups run in ascending id order, from 2131296276 up to 2131298067, so with several
        // views missing the lowest of their ids is reported.
        int id = 2131296276;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = 2131296277;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                id = 2131296278;
                TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
                if (dateView != null) {
                    id = 2131296279;
                    TextView timeView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (timeView != null) {
                        id = 2131296280;
                        TextView priceView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (priceView != null) {
                            id = 2131296281;
                            TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (statusView != null) {
                                id = 2131296770;
                                ExpandableHeightGridView gridView = (ExpandableHeightGridView) ViewBindings.findChildViewById(view, id);
                                if (gridView != null) {
                                    id = 2131296772;
                                    LinearLayout gridContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (gridContainer != null) {
                                        id = 2131296782;
                                        ImageButton leftButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                        if (leftButton != null) {
                                            id = 2131296783;
                                            ImageButton rightButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                            if (rightButton != null) {
                                                id = 2131297096;
                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (footerLayout != null) {
                                                    id = 2131297917;
                                                    // headerRow is found the same way as the others.
                                                    // findChildViewById matches only the id, and only
                                                    // the cast to TableRow checks the class.
                                                    TableRow headerRow = (TableRow) ViewBindings.findChildViewById(view, id);
                                                    if (headerRow != null) {
                                                        id = 2131297954;
                                                        TextView labelOneView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (labelOneView != null) {
                                                            id = 2131297955;
                                                            TextView labelTwoView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (labelTwoView != null) {
                                                                id = 2131297956;
                                                                TextView labelThreeView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (labelThreeView != null) {
                                                                    id = 2131298067;
                                                                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (valueView != null) {
                                                                        // Only here is the root cast to RelativeLayout. When
                                                                        // FragmentMainBinding passes its included view, a
                                                                        // root of another class surfaces as
                                                                        // ClassCastException out of
                                                                        // FragmentMainBinding.bind.
                                                                        return new ItemGridBinding(
                                                                            (RelativeLayout) view,
                                                                            titleView,
                                                                            subtitleView,
                                                                            dateView,
                                                                            timeView,
                                                                            priceView,
                                                                            statusView,
                                                                            gridView,
                                                                            gridContainer,
                                                                            leftButton,
                                                                            rightButton,
                                                                            footerLayout,
                                                                            headerRow,
                                                                            labelOneView,
                                                                            labelTwoView,
                                                                            labelThreeView,
                                                                            valueView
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
        // When this method was called from FragmentMainBinding.bind, the exception raised here is
        // what that method's callers see. Its message names a grid child id, such as 2131296276,
        // rather than an id from the outer layout.
        String missingId = view.getResources().getResourceName(id);
        // As in the other bindings, this throw makes a null return impossible.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
