/*
 * Shows one membership card per entry in members, each as a card image with HTML card details
 * drawn over it in a WebView. bindCard picks the look from country: HK, SG, MY, ID and PH each get
 * a fixed card image and text color, and any other country uses the member's own image URL, font,
 * color and size, with defaults. The HTML is built by buildCardHtml or buildMemberCardHtml in a
 * runnable posted to the image view, since both scale the page to the image's width. The row at
 * selectedPosition gets a transparent container background.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class CardsListAdapter extends RecyclerView.Adapter<CardsListAdapter.ViewHolder> {
    ArrayList cardItems;
    ArrayList cards;
    String country;
    Context context;
    private LanguageRetunObj language;
    List<MultiCardReturnObj.Members> members;
    /**
     * Index of the highlighted card, compared with the bound position on every bind.
     */
    int selectedPosition;

    /**
     * Keeps the given lists by reference; members is not copied.
     */
    public CardsListAdapter(Context context2, ArrayList cardsList, ArrayList cardItems2, LanguageRetunObj language2, List<MultiCardReturnObj.Members> members2, int selectedPosition2, String country2) {
        this.context = context2;
        this.cards = cardsList;
        this.language = language2;
        this.cardItems = cardItems2;
        this.members = members2;
        this.selectedPosition = selectedPosition2;
        this.country = country2;
    }

    // The card template is laid out for a 350dp wide card; scale it to the image width
    private String buildCardHtml(String font, String color, String fontSize, String html, float cardWidthPx) {
        // Dividing by 350 gives the viewport scale: a width of 700 gives 2.0 and a width of 280
        // gives 0.8.
        double scale = cardWidthPx / 350.0;
        return "<!DOCTYPE html>\n<html lang='en'><head> <meta name='viewport' content='width=device-width, initial-scale=" + scale + ", maximum-scale=" + scale + ", minimum-scale=" + scale + ", user-scalable=no'>\n<link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n <style>\n    \n        *{font-family: " + font + "; font-size: " + fontSize + "}\n        body{background-color:transparent}\n        .row{display:-webkit-box;display:-webkit-flex;display:-ms-flexbox;display:flex;-webkit-flex-wrap:wrap;-ms-flex-wrap:wrap;flex-wrap:wrap}\n        .label{font-size:0.8rem}\n        .value{font-size:0.8rem}\n        .card-details{position:absolute;top:0;left:0;height:100%;width:calc(100%-75px);padding:15px;touch-action:none!important;padding-top:2.2rem}\n        .card-details .dynamic-card{height:100%;position:relative;overflow:scroll;}\n        .card-details .dynamic-card\n        .row{position:absolute;font-size:0.8rem;line-height:1.1;}\n        .card-details \n        .dynamic-card \n        .label{padding-bottom:2px;}</style></head><body><div class='card-details row' style='width:100% !important; align-items: flex-end;color:" + color + "; zoom:" + (scale >= 1.0d ? 1 : scale) + "'>\n" + html + "</div>" + "</body>" + "</html>";
    }

    // Same page as buildCardHtml; align is not used in the markup
    private String buildMemberCardHtml(String font, String color, String fontSize, String html, float cardWidthPx, String align) {
        double scale = cardWidthPx / 350.0;
        // Any change to the page markup has to be made in both builders to keep country cards and
        // custom cards alike.
        return "<!DOCTYPE html>\n<html lang='en'><head> <meta name='viewport' content='width=device-width, initial-scale=" + scale + ", maximum-scale=" + scale + ", minimum-scale=" + scale + ", user-scalable=no'>\n<link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n <style>\n    \n        *{font-family: " + font + "; font-size: " + fontSize + "}\n        body{background-color:transparent}\n        .row{display:-webkit-box;display:-webkit-flex;display:-ms-flexbox;display:flex;-webkit-flex-wrap:wrap;-ms-flex-wrap:wrap;flex-wrap:wrap}\n        .label{font-size:0.8rem}\n        .value{font-size:0.8rem}\n        .card-details{position:absolute;top:0;left:0;height:100%;width:calc(100%-75px);padding:15px;touch-action:none!important;padding-top:2.2rem}\n        .card-details .dynamic-card{height:100%;position:relative;overflow:scroll;}\n        .card-details .dynamic-card\n        .row{position:absolute;font-size:0.8rem;line-height:1.1;}\n        .card-details \n        .dynamic-card \n        .label{padding-bottom:2px;}</style></head><body><div class='card-details row' style='width:100% !important; align-items: flex-end;color:" + color + "; zoom:" + (scale >= 1.0d ? 1 : scale) + "'>\n" + html + "</div>" + "</body>" + "</html>";
    }

    /**
     * Country cards take font and size straight from the member with no fallback, and a fixed text
     * color: black for HK, ID and PH, white for SG and MY. The width is the image view's width
     * converted by AppUtils.pxToDp, read when the loader runs.
     */
    private void loadHkCard(MultiCardReturnObj.Members member, ViewHolder holder) {
        String cardHtml = buildMemberCardHtml(member.getFont(), "#000000", member.getFontsize(), member.getHtml_template(), AppUtils.pxToDp(this.context, holder.img_card.getWidth()), "48%");
        holder.web_card.loadDataWithBaseURL("file:///android_asset/", cardHtml, "text/html", "UTF-8", null);
    }

    private void loadSgCard(MultiCardReturnObj.Members member, ViewHolder holder) {
        String cardHtml = buildMemberCardHtml(member.getFont(), "#ffffff", member.getFontsize(), member.getHtml_template(), AppUtils.pxToDp(this.context, holder.img_card.getWidth()), "40%");
        holder.web_card.loadDataWithBaseURL("file:///android_asset/", cardHtml, "text/html", "UTF-8", null);
    }

    private void loadMyCard(MultiCardReturnObj.Members member, ViewHolder holder) {
        String cardHtml = buildMemberCardHtml(member.getFont(), "#ffffff", member.getFontsize(), member.getHtml_template(), AppUtils.pxToDp(this.context, holder.img_card.getWidth()), "20%");
        holder.web_card.loadDataWithBaseURL("file:///android_asset/", cardHtml, "text/html", "UTF-8", null);
    }

    private void loadIdCard(MultiCardReturnObj.Members member, ViewHolder holder) {
        String cardHtml = buildMemberCardHtml(member.getFont(), "#000000", member.getFontsize(), member.getHtml_template(), AppUtils.pxToDp(this.context, holder.img_card.getWidth()), "20%");
        holder.web_card.loadDataWithBaseURL("file:///android_asset/", cardHtml, "text/html", "UTF-8", null);
    }

    private void loadPhCard(MultiCardReturnObj.Members member, ViewHolder holder) {
        String cardHtml = buildMemberCardHtml(member.getFont(), "#000000", member.getFontsize(), member.getHtml_template(), AppUtils.pxToDp(this.context, holder.img_card.getWidth()), "40%");
        holder.web_card.loadDataWithBaseURL("file:///android_asset/", cardHtml, "text/html", "UTF-8", null);
    }

    private void loadCustomCard(String font, String color, String fontSize, MultiCardReturnObj.Members member, ViewHolder holder) {
        // Unlike the country loaders, color, font and size arrive from bindCard with defaults
        // already applied.
        String cardHtml = buildCardHtml(font, color, fontSize, member.getHtml_template(), AppUtils.pxToDp(this.context, holder.img_card.getWidth()));
        holder.web_card.loadDataWithBaseURL("file:///android_asset/", cardHtml, "text/html", "UTF-8", null);
    }

    /**
     * One row per member, so members must be non-null; cardItems and cards do not affect the
     * count.
     */
    @Override
    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindCard(holder, position);
    }

    public void bindCard(ViewHolder holder, int position) {
        MultiCardReturnObj.Members member = this.members.get(position);
        // WebView settings are reapplied on each bind, so they also hold for recycled holders.
        holder.web_card.getSettings().setJavaScriptEnabled(true);
        holder.web_card.setBackgroundColor(Color.TRANSPARENT);
        holder.web_card.setVerticalScrollBarEnabled(true);
        holder.web_card.setHorizontalScrollBarEnabled(false);
        // A recycled holder may have shown the selected card before, so the other branch restores
        // the background captured at creation instead of leaving it transparent.
        if (this.selectedPosition == position) {
            holder.rl_card.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.rl_card.setBackground(holder.defaultBackground);
        }
        // A null member still gets the selection background above but no image or card text.
        if (member == null) {
            return;
        }
        // The HTML is built after layout, once the card image has its width
        if (this.country.equalsIgnoreCase("HK")) {
            Picasso.get().load("https://www.cards.example/MobileApp/images/HK_membership card_front.png").transform(new RoundedCornersTransformation(30, 0)).into(holder.img_card);
            holder.img_card.post(() -> {
                CardsListAdapter.this.loadHkCard(member, holder);
            });
        } else if (this.country.equals("SG")) {
            Picasso.get().load("https://www.cards.example/MobileApp/images/SG_membership card_front.PNG").transform(new RoundedCornersTransformation(30, 0)).into(holder.img_card);
            holder.img_card.post(() -> {
                CardsListAdapter.this.loadSgCard(member, holder);
            });
        } else if (this.country.equals("MY")) {
            Picasso.get().load("https://www.cards.example/MobileApp/images/MS_membership card_front.png").transform(new RoundedCornersTransformation(30, 0)).into(holder.img_card);
            holder.img_card.post(() -> {
                CardsListAdapter.this.loadMyCard(member, holder);
            });
        } else if (this.country.equals("ID")) {
            Picasso.get().load("https://www.cards.example/MobileApp/images/ID_membership card_front.png").transform(new RoundedCornersTransformation(30, 0)).into(holder.img_card);
            holder.img_card.post(() -> {
                CardsListAdapter.this.loadIdCard(member, holder);
            });
        } else if (this.country.equals("PH")) {
            Picasso.get().load("https://www.cards.example/MobileApp/images/PH_membership card_front.png").transform(new RoundedCornersTransformation(30, 0)).into(holder.img_card);
            holder.img_card.post(() -> {
                CardsListAdapter.this.loadPhCard(member, holder);
            });
        } else {
            // The caption reads the name, then the relation in brackets with no space, and is set
            // only when the name is non-empty.
            if (!(member.getName() == null || member.getName().isEmpty())) {
                holder.txt_name.setText(member.getName() + "(" + member.getRelation() + ")");
            }
            // Without an eCardFrontURL the bundled application_card drawable is shown, without
            // rounding.
            if (member.geteCardFrontURL() == null || member.geteCardFrontURL().isEmpty()) {
                holder.img_card.setImageResource(R.drawable.application_card);
            } else {
                // Picasso loads the member's own image asynchronously into img_card with the same
                // 30-pixel corner rounding as the country images.
                Picasso.get().load(member.geteCardFrontURL()).transform(new RoundedCornersTransformation(30, 0)).into(holder.img_card);
            }
            // Without an HTML template no card text is drawn; otherwise a missing font, color or
            // size defaults to Arial, #FFFFFF or 0.8rem.
            if (member.getHtml_template() != null && !member.getHtml_template().isEmpty()) {
                final String font = (member.getFont() == null || member.getFont().isEmpty()) ? "Arial" : member.getFont();
                final String fontColor = (member.getFontcolor() == null || member.getFontcolor().isEmpty()) ? "#FFFFFF" : member.getFontcolor();
                final String fontSize = (member.getFontsize() == null || member.getFontsize().isEmpty()) ? "0.8rem" : member.getFontsize();
                holder.img_card.post(() -> {
                    CardsListAdapter.this.loadCustomCard(font, fontColor, fontSize, member, holder);
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder inflates card_item_layout; the adapter uses a single view type.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_layout, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_card)
        ImageView img_card;
        @BindView(R.id.rl_card)
        RelativeLayout rl_card;
        @BindView(R.id.tv_member_id)
        TextView tv_member_id;
        @BindView(R.id.tv_member_name)
        TextView tv_member_name;
        @BindView(R.id.tx_card_remark)
        TextView tx_card_remark;
        @BindView(R.id.txt_company_name)
        TextView txt_company_name;
        @BindView(R.id.txt_member_id)
        TextView txt_member_id;
        @BindView(R.id.txt_member_name)
        TextView txt_member_name;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.web_card)
        WebView web_card;
        /**
         * Background of rl_card as inflated, read before any bind changes it, so bindCard can
         * restore it for rows that are not selected.
         */
        Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
            defaultBackground = rl_card.getBackground();
        }
    }
}
