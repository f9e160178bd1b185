/*
 * Loads the specialty choices into the fragment's specialtyList with an "ALL SPECIALTIES" entry
 * first, and on a 2xx reply calls onSpecialtiesLoaded; failures clear the list and show an alert.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.SpecialtyListReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SpecialtyListCallback implements Callback {
    final AllClinicsFragment fragment;

    @Override
    public void onFailure(Call call, Throwable throwable) {
        fragment.specialtyList.clear();
        fragment.progressDialog.dismiss();
        throwable.getMessage();
        throwable.printStackTrace();
        AppUtils.showErrorAlert(fragment.getContext(), "Error", "Error getting specialty list! Please try again later", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed before any branch, so the dialog closes whatever the outcome.
        fragment.progressDialog.dismiss();
        SpecialtyListReturnObj specialtylistreturnobj;
        if(response.isSuccessful())
        {
            specialtylistreturnobj = (SpecialtyListReturnObj)response.body();
            if(specialtylistreturnobj != null)
            {
                // A null body skips this reset and leaves the previous list, yet
                // onSpecialtiesLoaded still runs below.
                fragment.specialtyList.clear();
                // This label is the one ClinicListCallback treats as no specialty filter.
                fragment.specialtyList.add(new com.belvivio.app.Model.SpecialtyListReturnObj.SpecialtyList("ALL SPECIALTIES"));
                if(specialtylistreturnobj.getSpecialtyList() != null && specialtylistreturnobj.getSpecialtyList().size() > 0)
                    fragment.specialtyList.addAll(specialtylistreturnobj.getSpecialtyList());
            }
            AllClinicsFragment.onSpecialtiesLoaded(fragment);
        } else
        {
            // An HTTP error empties the list, without the ALL entry, and does not call
            // onSpecialtiesLoaded.
            fragment.specialtyList.clear();
            AppUtils.showErrorAlert(fragment.getContext(), "Error", "Error getting specialty list! Please try again later", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
        }
    }

    SpecialtyListCallback(AllClinicsFragment fragment){
        super();
        this.fragment= fragment;
    }
}
