/*
 * Shows doctors as expandable cards with name, clinic and photo; an expanded card also shows a
 * profile section with a description and a select button. Which card is open is stored in each
 * DoctorList item's flag in the shared list. A tap on the card rewrites the flags, and
 * notifyDataSetChanged rebinds all rows from them. Tapping select saves the doctor id as a
 * preference and adds DACalendarScheduleFragment to the activity's container with a back-stack
 * entry. For that step the context given to the constructor must be a FragmentActivity.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAGetDoctorsListReturnObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.DA.DACalendarScheduleFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DAPreferredProviderAdapter extends RecyclerView.Adapter<DAPreferredProviderAdapter.ViewHolder> {

    Context context;
    /**
     * Raw list whose elements are cast to DAGetDoctorsListReturnObj.DoctorList, so other element
     * types throw ClassCastException.
     */
    List items;

    public DAPreferredProviderAdapter(Context c, List items) {
        context = c;
        this.items = items;
    }

    public void bindItem(ViewHolder holder, final int position) {
        final DAGetDoctorsListReturnObj.DoctorList item = (DAGetDoctorsListReturnObj.DoctorList) items.get(position);

            // Salutation, first name and last name are joined with single spaces; a null part
            // appears as the text null.
            holder.tv_items_doctor_name.setText(item.getSalutation() + " " + item.getFirstName() + " " + item.getLastName());
        holder.tv_items_clinic.setText(item.getClinicName());
        // Picasso loads the profile picture from its URL in the background and sets it on the
        // image view when it arrives.
        Picasso.get().load(item.getProfilePicUrl()).into(holder.ic_doctor_profile);

        if (item.getOpen()){
            holder.ln_profile.setVisibility(View.VISIBLE);
            // Open cards show a down arrow at the end of the name.
            // setCompoundDrawablesWithIntrinsicBounds sizes the arrow from the drawable itself.
            Drawable img = holder.tv_items_doctor_name.getContext().getResources().getDrawable( R.drawable.ic_keyboard_arrow_down_white_24dp );
            holder.tv_items_doctor_name.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            // The description shows only for non-null, non-empty text. Otherwise it is hidden and
            // its text cleared, so a reused holder does not show another doctor's description.
            if (item.getDoctorDescription() != null && !item.getDoctorDescription().equals("")) {
                holder.tv_doctor_description.setVisibility(View.VISIBLE);
                holder.tv_doctor_description.setText(item.getDoctorDescription());
            } else {
                holder.tv_doctor_description.setVisibility(View.GONE);
                holder.tv_doctor_description.setText("");
            }
        }
        else {
            holder.ln_profile.setVisibility(View.GONE);
            // Closed cards restore the drawables the name view had when the holder was created,
            // which removes the arrow from a holder that was bound open before.
            Drawable[] d = holder.nameDrawables;
            holder.tv_items_doctor_name.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }

        // Toggle this item: collapse everything if it was open, otherwise open only this one
        holder.rlt_provided.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Example with three cards and card 1 open: tapping card 1 closes all three, while
                // tapping card 2 opens it and closes cards 0 and 1. Either way at most one card is
                // open afterwards.
                if (((DAGetDoctorsListReturnObj.DoctorList) items.get(position)).getOpen()) {
                    for (int i = 0; i < items.size(); i++) {
                            ((DAGetDoctorsListReturnObj.DoctorList) items.get(i)).setOpen(false);
                    }
                } else {
                        ((DAGetDoctorsListReturnObj.DoctorList) items.get(position)).setOpen(true);
                        for (int i = 0; i < items.size(); i++) {
                            if (i != position) {
                                ((DAGetDoctorsListReturnObj.DoctorList) items.get(i)).setOpen(false);
                            }
                        }
                }
                notifyDataSetChanged();

            }
        });

        holder.rlt_select.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The doctor id is stored in preferences under doctorID; the schedule fragment
                // below is created without any arguments.
                AppUtils.putPreference(context,"doctorID",item.getDoctorId());

                DACalendarScheduleFragment fragment = new DACalendarScheduleFragment();
                // This cast throws ClassCastException unless the adapter was built with a
                // FragmentActivity as its context.
                FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                // add places the schedule fragment in fragment_container_da_activity without
                // removing what is already there, and addToBackStack(null) lets Back pop it again.
                transaction.add(R.id.fragment_container_da_activity, fragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.da_items_preferred_provider_card, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rlt_provided)
        RelativeLayout rlt_provided;

        @BindView(R.id.provided_info)
        LinearLayout provided_info;

        @BindView(R.id.ic_doctor_profile)
        ImageView ic_doctor_profile;

        @BindView(R.id.tv_items_doctor_name)
        TextView tv_items_doctor_name;

        @BindView(R.id.tv_items_clinic)
        TextView tv_items_clinic;

        @BindView(R.id.ln_profile)
        LinearLayout ln_profile;

        @BindView(R.id.tv_profile)
        TextView tv_profile;

        @BindView(R.id.tv_doctor_description)
        TextView tv_doctor_description;

        @BindView(R.id.rlt_select)
        RelativeLayout rlt_select;

        @BindView(R.id.tvSelect)
        TextView tvSelect;

        /**
         * The name view's compound drawables as inflated, kept so that closed cards can restore
         * them.
         */
        Drawable[] nameDrawables;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            nameDrawables = tv_items_doctor_name.getCompoundDrawables();
        }

    }

}
