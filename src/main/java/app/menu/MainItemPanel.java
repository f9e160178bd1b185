/*
 * Fills a LinearLayout with one themed icon view per item, each given an equal share of the width.
 * The constructors only store their arguments, and views are created only when populate runs. Each
 * call to populate adds a fresh set of views without removing earlier ones. A click reports the
 * item's position and the item itself to the listener.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.MainItem;
import com.belvivio.app.Utils.ThemedIconLayout;

import java.util.ArrayList;

public class MainItemPanel {
    
    private ArrayList items;
    private ItemClickListener listener;
    private Context context;
    private boolean enabled;
    private LinearLayout container;

    private int columnCount =0;
    private int rowCount =0;
    private int selectedIndex = 0;
    private double widthRatio = 1.16;

    private AppThemeObj theme;

    public MainItemPanel(Context context, ArrayList items, LinearLayout container, boolean enabled, ItemClickListener listener, AppThemeObj theme) {
        this.items = items;
        this.container = container;
        this.context = context;
        this.listener = listener;
        this.enabled = enabled;
        this.theme = theme;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list are not seen,
     * and a null list fails here.
     */
    public MainItemPanel(Context context, java.util.List items, LinearLayout container, boolean enabled, ItemClickListener listener, AppThemeObj theme) {
        this(context, new ArrayList(items), container, enabled, listener, theme);
    }

    public interface ItemClickListener {
        void onItemClicked(int position, Object obj);
    }

    private void onItemClick(int position, View v) {
        // position indexes items when the click happens, so items must still line up with the
        // views that populate built.
        listener.onItemClicked(position, items.get(position));
    }

    public void populate(){
        // A null or empty item list leaves the container untouched.
        if(items!=null && items.size()>0){
            for (int i = 0; i < items.size(); i++) {
                // Every element must be a MainItem, or the cast throws.
                MainItem item = (MainItem) items.get(i);
                ThemedIconLayout layout = new ThemedIconLayout(context, null, enabled, theme);
                
                // The drawable takes precedence, and the image is used only when there is no
                // drawable.
                if(item.getDrawable()!=null){
                    layout.setImageFAW(item.getDrawable());
                }else{
                    layout.setImageBg(item.getImage());
                }
                layout.setTitle(item.getTitle());

                // Zero width with weight 1 splits a horizontal container evenly, so four items
                // each get a quarter.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0 , ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                // The lambda needs an effectively final copy of the loop index.
                int pos = i;
                // Without a listener the views get no click handler at all.
                if (listener!=null){
                    layout.setOnClickListener(v -> onItemClick(pos, v));
                }

                container.addView(layout, layoutParams);
                
            }
        }
    }

}
