package com.belvivio.app.Data;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract; only subclasses can be created.
 */
public abstract class AllClinicAdapter$ClinicViewHolder extends RecyclerView.ViewHolder {
  protected AllClinicAdapter$ClinicViewHolder(){
    super(null);
  }
}
