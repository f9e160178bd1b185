/*
 * Loads the sub-specialty choices into the fragment's subSpecialtyList with an "ALL SUB
 * SPECIALTIES" entry first; failures clear the list and show an alert.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.SubSpecialtyListReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubSpecialtyListCallback implements Callback{
    final AllClinicsFragment fragment;

    @Override
    public void onFailure(Call call, Throwable throwable) {

        fragment.subSpecialtyList.clear();
        fragment.progressDialog.dismiss();
        throwable.getMessage();
        throwable.printStackTrace();
        AppUtils.showErrorAlert(fragment.getContext(), "Error", "Error getting sub specialty list! Please try again later", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed before any branch, so the dialog closes on both a successful and a failed
        // status.
        fragment.progressDialog.dismiss();
        if(response.isSuccessful())
        {
            SubSpecialtyListReturnObj subspecialtylistreturnobj = (SubSpecialtyListReturnObj)response.body();
            // A null body leaves the previous list untouched.
            if(subspecialtylistreturnobj != null)
            {
                fragment.subSpecialtyList.clear();
                // This label is the one ClinicListCallback treats as no sub-specialty filter.
                fragment.subSpecialtyList.add(new com.belvivio.app.Model.SubSpecialtyListReturnObj.SubSpecialistList("ALL SUB SPECIALTIES"));
                if(subspecialtylistreturnobj.getSubSpecialistList() != null && subspecialtylistreturnobj.getSubSpecialistList().size() > 0)
                    fragment.subSpecialtyList.addAll(subspecialtylistreturnobj.getSubSpecialistList());
            }
        } else
        {
            // An HTTP error empties the list entirely, without the ALL entry.
            fragment.subSpecialtyList.clear();
            AppUtils.showErrorAlert(fragment.getContext(), "Error", "Error getting sub specialty list! Please try again later", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
        }
    }

    SubSpecialtyListCallback(AllClinicsFragment fragment){
        super();
        this.fragment= fragment;
    }
}
