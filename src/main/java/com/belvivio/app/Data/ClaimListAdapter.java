/*
 * Shows one row per family member, each with a nested list of that member's claims that expands
 * and collapses when the row is tapped. onCreateViewHolder inflates the row and bindMember fills
 * it from the ClaimMemberItem at that position. Rows that have claims build their own
 * ClaimHistoryAdapter and a click handler; expanding a row scrolls the shared NestedScrollView so
 * the header's bottom edge sits at the top. Holders are marked non-recyclable, so the per-bind
 * listener, arrow visibility and tint never carry over to another member.
 */
package com.belvivio.app.Data;

import animation.RowAnimator;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClaimMemberItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.FontScaleActivity;

import java.util.List;

public class ClaimListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to ClaimMemberItem in bindMember; a different element type
     * fails there with ClassCastException.
     */
    List items;
    FontScaleActivity activity;
    /**
     * Outer scroll container that holds this adapter's RecyclerView; expanding a row scrolls it,
     * not the RecyclerView.
     */
    NestedScrollView scrollView;
    LanguageRetunObj language;
    AppThemeObj appTheme;
    public ClaimListAdapter(List list, FontScaleActivity activity, NestedScrollView scrollView, AppThemeObj appTheme, LanguageRetunObj language ) {
        this.items=list;
        this.activity=activity;
        this.scrollView = scrollView;
        this.appTheme=appTheme;
        this.language=language;
    }
    /**
     * Holds the row header, the arrow, and the collapsible container with the nested claims list.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_member_claim)
        TextView tv_member_claim;
        @BindView(R.id.rv_claims)
        RecyclerView rv_claims;
        @BindView(R.id.img_arrow)
        ImageView img_arrow;
        @BindView(R.id.ln_claim_history)
        LinearLayout ln_claim_history;
        @BindView(R.id.rl_member_claim)
        RelativeLayout rl_member_claim;
        public ViewHolder(View view){
            super(view);
            // Fills the @BindView fields from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

    }
    /**
     * Row text is the NRIC and the member name joined by one space, in bold.
     */
    public void bindMember(ViewHolder viewHolder, int pos){
        ClaimMemberItem appointmentItem = (ClaimMemberItem) items.get(pos);
        viewHolder.tv_member_claim.setText(appointmentItem.getNric()+" "+appointmentItem.getMemberName());
        viewHolder.tv_member_claim.setTypeface(AppUtils.loadBoldFont(viewHolder.itemView.getContext()));

        // Only members with at least one claim get a nested adapter and a tap handler; with an
        // empty claim list the arrow is hidden and tapping the row does nothing.
        if (appointmentItem.getClaimList().size() > 0) {
            ClaimHistoryAdapter claimHistoryAdapter = new ClaimHistoryAdapter(activity, appointmentItem.getClaimList(), appTheme, language);
            LinearLayoutManager lnManager = new LinearLayoutManager(activity);
            viewHolder.rv_claims.setLayoutManager(lnManager);
            // Nested scrolling is off so drags inside the claims list move the outer
            // NestedScrollView instead of the inner list.
            viewHolder.rv_claims.setNestedScrollingEnabled(false);
            // Tells the inner RecyclerView that its own size does not depend on its adapter's
            // contents.
            viewHolder.rv_claims.setHasFixedSize(true);

            viewHolder.rv_claims.setAdapter(claimHistoryAdapter);
            viewHolder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any state other than VISIBLE, such as GONE or INVISIBLE, counts as
                    // collapsed, so the first tap always expands.
                    if (viewHolder.ln_claim_history.getVisibility() != View.VISIBLE){
                        viewHolder.img_arrow.setImageResource(R.drawable.ic_arrow_up);
                        RowAnimator.animate(viewHolder.rl_member_claim);
                        viewHolder.ln_claim_history.setVisibility(View.VISIBLE);
                        // The scroll is posted instead of run inline so it happens after this
                        // handler returns, once the newly shown history has had a chance to lay
                        // out.
                        scrollView.post(()->scrollToItem(viewHolder));
                    }else {
                        viewHolder.img_arrow.setImageResource(R.drawable.ic_arrow_down);
                        RowAnimator.animate(viewHolder.rl_member_claim);
                        viewHolder.ln_claim_history.setVisibility(View.GONE);
                    }                }
            });
        } else {
            // Only this branch touches the arrow's visibility; the expand branch changes only its
            // image.
            viewHolder.img_arrow.setVisibility(View.GONE);
        }
        // The tint is applied only when a theme with a non-empty primary colour string exists;
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        if (appTheme != null && (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty())){
            // SRC_ATOP paints the primary colour over the background's drawn pixels and keeps its
            // shape, for example rounded corners.
            viewHolder.rl_member_claim.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
        }

        // A non-recyclable holder is never reused for another position, which keeps this bind's
        // click listener and arrow visibility tied to one member.
        viewHolder.setIsRecyclable(false);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.claim_member_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count matches the list; nested claims are not counted here.
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) recyclerViewHolder;

        bindMember(viewHolder, i);
    }


    /**
     * The header's bottom edge, measured within the scroll view's content, is used as the vertical scroll
     * offset.
     */
    private void scrollToItem(ViewHolder viewHolder) {
        int[] header = new int[2];
        int[] scroll = new int[2];
        viewHolder.rl_member_claim.getLocationInWindow(header);
        scrollView.getLocationInWindow(scroll);
        // Example: scrollY 300, header top at window y 500, scroll view top at window y 100,
        // header height 60 gives 300 + (500 − 100) + 60 = 760, the header's bottom edge in content
        // coordinates, which becomes the new top of the viewport.
        scrollView.scrollTo(0,scrollView.getScrollY() + header[1] - scroll[1] + viewHolder.rl_member_claim.getHeight());
    }
}
