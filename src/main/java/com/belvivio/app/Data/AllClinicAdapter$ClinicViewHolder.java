/*
 * Abstract base for clinic list holders; it only passes the item view on to
 * RecyclerView.ViewHolder.
 */
package com.belvivio.app.Data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AllClinicAdapter$ClinicViewHolder extends RecyclerView.ViewHolder {
  protected AllClinicAdapter$ClinicViewHolder(View itemView){
    super(itemView);
  }
}
