package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.SpecialtyListReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the fragment's specialty list. After a good response, the "ALL SPECIALTIES" entry is
 * always first and the server's entries follow it.
 */
class SpecialtyListCallback implements Callback {
    final AllClinicsFragment this$0;

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this$0.specialtyList.clear();
        this$0.progressDialog.dismiss();
        throwable.getMessage();
        throwable.printStackTrace();
        AppUtils.showErrorAlert(this$0.getContext(), "Error", "Error getting specialty list! Please try again later", AllClinicsFragment.getTranslationData(this$0).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        this$0.progressDialog.dismiss();
        SpecialtyListReturnObj specialtylistreturnobj;
        if(response.isSuccessful())
        {
            specialtylistreturnobj = (SpecialtyListReturnObj)response.body();
            if(specialtylistreturnobj != null)
            {
                this$0.specialtyList.clear();
                // ClinicListCallback treats this exact text as "no specialty filter", so the two
                // strings must stay identical.
                this$0.specialtyList.add(new com.belvivio.app.Model.SpecialtyListReturnObj.SpecialtyList("ALL SPECIALTIES"));
                if(specialtylistreturnobj.getSpecialtyList() != null && specialtylistreturnobj.getSpecialtyList().size() > 0)
                    this$0.specialtyList.addAll(specialtylistreturnobj.getSpecialtyList());
            }
            // Runs for any successful response, even a null body that leaves the list as it was.
            // It is not run on an HTTP error.
            AllClinicsFragment.onSpecialtiesLoaded(this$0);
        } else
        {
            this$0.specialtyList.clear();
            AppUtils.showErrorAlert(this$0.getContext(), "Error", "Error getting specialty list! Please try again later", AllClinicsFragment.getTranslationData(this$0).getCustomTranslation().getOk(), null);
        }
    }

    SpecialtyListCallback(AllClinicsFragment fragment){
        super();
        this$0= fragment;
    }
}
