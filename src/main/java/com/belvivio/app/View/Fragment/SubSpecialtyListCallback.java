package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.SubSpecialtyListReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the fragment's sub-specialty list, with "ALL SUB SPECIALTIES" first. Unlike the specialty
 * callback, it notifies the fragment of nothing after loading.
 */
class SubSpecialtyListCallback implements Callback{
    final AllClinicsFragment this$0;

    @Override
    public void onFailure(Call call, Throwable throwable) {

        this$0.subSpecialtyList.clear();
        this$0.progressDialog.dismiss();
        throwable.getMessage();
        throwable.printStackTrace();
        AppUtils.showErrorAlert(this$0.getContext(), "Error", "Error getting sub specialty list! Please try again later", AllClinicsFragment.getTranslationData(this$0).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        this$0.progressDialog.dismiss();
        if(response.isSuccessful())
        {
            SubSpecialtyListReturnObj subspecialtylistreturnobj = (SubSpecialtyListReturnObj)response.body();
            // A null body leaves the list unchanged and shows no alert.
            if(subspecialtylistreturnobj != null)
            {
                this$0.subSpecialtyList.clear();
                // ClinicListCallback compares against this exact text to mean "no sub-specialty
                // filter", so keep them identical.
                this$0.subSpecialtyList.add(new com.belvivio.app.Model.SubSpecialtyListReturnObj.SubSpecialistList("ALL SUB SPECIALTIES"));
                if(subspecialtylistreturnobj.getSubSpecialistList() != null && subspecialtylistreturnobj.getSubSpecialistList().size() > 0)
                    this$0.subSpecialtyList.addAll(subspecialtylistreturnobj.getSubSpecialistList());
            }
        } else
        {
            this$0.subSpecialtyList.clear();
            AppUtils.showErrorAlert(this$0.getContext(), "Error", "Error getting sub specialty list! Please try again later", AllClinicsFragment.getTranslationData(this$0).getCustomTranslation().getOk(), null);
        }
    }

    SubSpecialtyListCallback(AllClinicsFragment fragment){
        super();
        this$0= fragment;
    }
}
